/*
 * Registers a Hilt module in the singleton component; its body declares no providers.
 */
package com.galvano.spoch.main.data.aiSummary.repository

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AiSummaryRepositoryModule {



}

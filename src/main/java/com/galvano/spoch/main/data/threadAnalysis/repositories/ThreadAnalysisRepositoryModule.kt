/*
 * Empty Hilt module in the singleton component, declaring no bindings.
 */
package com.galvano.spoch.main.data.threadAnalysis.repositories

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ThreadAnalysisRepositoryModule
{
}

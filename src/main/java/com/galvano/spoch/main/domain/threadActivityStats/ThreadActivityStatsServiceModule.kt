/*
 * Declares a Hilt module installed in the singleton component; it provides no bindings.
 */
package com.galvano.spoch.main.domain.threadActivityStats

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ThreadActivityStatsServiceModule

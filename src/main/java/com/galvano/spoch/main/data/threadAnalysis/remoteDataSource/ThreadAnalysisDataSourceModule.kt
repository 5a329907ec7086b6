/*
 * Declares an empty Hilt module installed in the singleton component.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ThreadAnalysisDataSourceModule

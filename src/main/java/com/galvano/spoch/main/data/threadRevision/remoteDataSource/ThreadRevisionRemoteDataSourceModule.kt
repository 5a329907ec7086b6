/*
 * Registers this object as a Dagger module in Hilt's SingletonComponent, the application-scoped
 * component.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ThreadRevisionRemoteDataSourceModule

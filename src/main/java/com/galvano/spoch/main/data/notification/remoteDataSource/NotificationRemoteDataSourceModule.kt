/*
 * An empty Hilt module in the singleton component that contributes no bindings or providers.
 */
package com.galvano.spoch.main.data.notification.remoteDataSource

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object NotificationRemoteDataSourceModule

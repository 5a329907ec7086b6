/*
 * An empty Hilt module in the singleton component that declares no bindings.
 */
package com.galvano.spoch.main.data.rooms.dataSource

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object RoomDataSourceModule

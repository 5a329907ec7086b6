/*
 * Hilt binding in the singleton component that supplies RoomsServiceImpl wherever RoomsService is
 * injected.
 */
package com.galvano.spoch.main.domain.rooms

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RoomsServiceModule {
    @Binds
    abstract fun bindsRoomsService(
        roomsServiceImpl: RoomsServiceImpl
    ): RoomsService
}

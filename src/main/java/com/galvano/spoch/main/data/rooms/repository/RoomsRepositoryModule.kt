/*
 * Registers a Hilt module in ViewModelComponent; its body declares no bindings.
 */
package com.galvano.spoch.main.data.rooms.repository

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@InstallIn(ViewModelComponent::class)
@Module
object RoomsRepositoryModule

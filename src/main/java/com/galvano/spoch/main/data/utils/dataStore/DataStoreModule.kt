/*
 * Declares a Hilt module installed in the singleton component; it has no provider methods of its
 * own.
 */
package com.galvano.spoch.main.data.utils.dataStore

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule

/*
 * Declares a Hilt module, installed in the singleton component, that provides no bindings.
 */
package com.galvano.spoch.main.data.teamTag.remoteDataSource

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Suppress("EXPERIMENTAL_API_USAGE")
@Module
@InstallIn(SingletonComponent::class)
object TeamTagModule {
}

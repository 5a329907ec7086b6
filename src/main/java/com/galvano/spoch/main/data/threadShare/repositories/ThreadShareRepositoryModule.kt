/*
 * Hilt module in the singleton component that declares no bindings or providers.
 */
package com.galvano.spoch.main.data.threadShare.repositories

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object ThreadShareRepositoryModule {

}

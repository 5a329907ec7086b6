/*
 * Hilt module installed in the singleton component that declares no bindings.
 */
package com.galvano.spoch.main.data.threadShare.remoteDataSource

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ThreadShareModule{
}

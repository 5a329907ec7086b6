/*
 * Declares an empty Hilt module in the singleton component, with no bindings or providers.
 */
package com.galvano.spoch.main.data.noAuth.remoteDataSource

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class NoAuthRemoteDataSourceModule {

}

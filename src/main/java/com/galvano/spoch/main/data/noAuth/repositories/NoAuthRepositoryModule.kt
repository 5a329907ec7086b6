/*
 * Makes Hilt supply NoAuthRepositoryImpl wherever NoAuthRepository is injected, within the
 * application-wide singleton component.
 */
package com.galvano.spoch.main.data.noAuth.repositories

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class NoAuthRepositoryModule {
    @Binds
    internal abstract fun bindNoAuthRepository(noAuthRepository: NoAuthRepositoryImpl): NoAuthRepository
}

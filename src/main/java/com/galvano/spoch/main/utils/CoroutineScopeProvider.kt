/*
 * Lets Hilt inject a CoroutineScope by returning the single companion scope of
 * CoroutineScopeProviderSource, so each injection gets that same object.
 */
package com.galvano.spoch.main.utils

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope

/**
 * Hilt module giving the app's IO coroutine scope.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoroutineScopeProvider {
    @Provides
    fun provideIOCoroutinesScope(): CoroutineScope = CoroutineScopeProviderSource.provideIOCoroutinesScope()
}

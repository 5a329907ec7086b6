/*
 * Hilt binding in the singleton component that supplies ShareVideoServiceImpl, built through its
 * injected constructor, wherever ShareVideoService is requested.
 */
package com.galvano.spoch.main.domain.shareVideo

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ShareVideoServiceModule {
    @Binds
    abstract fun bindsShareVideoService(
        shareVideoServiceImpl: ShareVideoServiceImpl
    ): ShareVideoService
}

/*
 * Tells Hilt to supply VideoUtilImpl wherever VideoUtil is injected, from the application-wide
 * singleton component.
 */
package com.galvano.spoch.utils.videos

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class VideoUtilModule {

    @Binds
    abstract fun provideVideoUtil(instance: VideoUtilImpl): VideoUtil

}

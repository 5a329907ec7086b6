/*
 * Hilt module installed in the singleton component; it declares no bindings.
 */
package com.galvano.spoch.main.core.imageDownloader

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ImageDownloaderModule

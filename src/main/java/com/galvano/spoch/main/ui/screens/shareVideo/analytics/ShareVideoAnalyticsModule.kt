/*
 * Empty Hilt module installed in the singleton component; it declares no bindings.
 */
package com.galvano.spoch.main.ui.screens.shareVideo.analytics

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
internal object ShareVideoAnalyticsModule

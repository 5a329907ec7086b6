package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Module for AiSummary analytics.
 */
@Module
@InstallIn(SingletonComponent::class)
class AiSummaryAnalyticsModule

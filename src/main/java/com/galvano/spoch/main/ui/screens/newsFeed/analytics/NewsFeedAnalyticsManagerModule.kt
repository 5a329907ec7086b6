/*
 * Declares a Hilt module object that provides no bindings.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.analytics

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
object NewsFeedAnalyticsManagerModule {
}

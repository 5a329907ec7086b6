/*
 * Carries an app context and a UserAppSession, and declares a Hilt entry point. Code that Hilt
 * does not build can use that entry point to reach the singleton NewsService and
 * NewsFeedViewedIdsManager.
 */
package com.galvano.spoch.main.core

import android.content.Context
import com.galvano.spoch.main.domain.newsFeed.NewsFeedViewedIdsManager
import com.galvano.spoch.main.domain.newsFeed.NewsService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class NewsServicesBooter(
    val context: Context,
    val session: UserAppSession
) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface MyEntryPoint {
        fun newsService(): NewsService
        fun newsFeedViewedIdsManager(): NewsFeedViewedIdsManager
    }


}

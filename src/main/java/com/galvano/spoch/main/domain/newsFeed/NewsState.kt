/*
 * Holds an immutable snapshot of cached news for one team. Both fetch times default to two cache
 * durations in the past, so a new state always counts as stale.
 */
package com.galvano.spoch.main.domain.newsFeed

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsItem
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummary

data class NewsState(
    val newsSummary: NewsSummary? = null,
    val lastNewsSummaryFetchTime: Long = System.currentTimeMillis() - MAX_CACHE_DURATION * 2,
    val lastPinnedNewsItemFetchTime: Long = System.currentTimeMillis() - MAX_CACHE_DURATION * 2,
    val teamId: String? = null,
    val pinnedNewsItem: NewsItem? = null,
) {
    /**
     * A null stored teamId counts as different from any id.
     */
    fun isDifferentTeam(teamId: String): Boolean = this.teamId != teamId
}

/*
 * Exposes cached news for the selected team as a StateFlow, with calls to refresh, set or clear
 * the summary and pinned item.
 */
package com.galvano.spoch.main.domain.newsFeed

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummary
import kotlinx.coroutines.flow.StateFlow

interface NewsService {
    val state: StateFlow<NewsState>
    fun clearPinnedNewsItem()
    fun refreshPinnedNews()
    fun refreshNewsSummary()
    fun setNewsSummary(newsSummary: NewsSummary)
    fun clearNewsSummary()
}

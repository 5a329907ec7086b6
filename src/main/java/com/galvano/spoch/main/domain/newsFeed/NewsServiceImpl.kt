/*
 * Caches a news summary and a pinned news item for the selected team in one StateFlow, and
 * refetches each only when its fetch time is a cache duration old or the team has changed. The
 * refresh methods decide whether a fetch is needed. The fetch methods launch on the injected
 * scope, collect the data service flow and write state only on a success carrying data. Writes to
 * the summary build a whole new NewsState. This drops the pinned item and resets its fetch time to
 * the stale default, so the next refreshPinnedNews fetches again.
 */
package com.galvano.spoch.main.domain.newsFeed

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummary
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 3,600,000 ms, compared with both stored fetch times.
 */
const val MAX_CACHE_DURATION = 60000L * 60 // 1 hour

class NewsServiceImpl(
    private val teamManager: SelectedTeamManager,
    private val dataService: NewsFeedDataService,
    private val scope: CoroutineScope,
) : NewsService {
    private val mutableState = MutableStateFlow(NewsState())
    override val state: StateFlow<NewsState> = mutableState.asStateFlow()

    override fun clearPinnedNewsItem() {
        getTeamId()
            .let { teamId ->
                val currentState = state.value
                // Only marks the cached item as viewed rather than removing it, and only when the
                // state belongs to the currently selected team.
                if (!currentState.isDifferentTeam(teamId!!)) {
                    mutableState.update { it.copy(pinnedNewsItem = it.pinnedNewsItem?.copy(isViewed = true)) }
                }
            }
    }

    override fun refreshPinnedNews() {
        getTeamId()
            .let { teamId: String? ->
                val currentState: NewsState = state.value
                // Returns early only when the item is fresh and for the same team. With a fetch at
                // T, a call at T+30min returns, while T+61min or a team switch fetches.
                if (System.currentTimeMillis() < currentState.lastPinnedNewsItemFetchTime + MAX_CACHE_DURATION &&
                    !currentState.isDifferentTeam(teamId!!)
                ) {
                    return
                }

                fetchPinnedNews(teamId)
            }
    }

    private fun fetchPinnedNews(teamId: String?) {
        scope.launch {
            dataService.queryNewsFeed(
                teamId = teamId!!,
                sortOptions = feedTypes,
            ).collect { result ->
                when (result) {
                    is GalvanoResult.Error, is GalvanoResult.Loading -> Unit
                    is GalvanoResult.Success -> {
                        val newsFeed = result.data
                        // An empty pinned list leaves the state, including the old fetch time,
                        // untouched, so the next refresh tries again.
                        if (newsFeed != null && newsFeed.pinnedNewsItems.isNotEmpty()) {
                            // Only the first pinned item is kept, flagged as pinned.
                            val newPinnedNewsItem = newsFeed.pinnedNewsItems.first().copy(isPinned = true)
                            mutableState.update {
                                // copy keeps the cached summary alongside the new pinned item.
                                it.copy(
                                    lastPinnedNewsItemFetchTime = System.currentTimeMillis(),
                                    teamId = teamId,
                                    pinnedNewsItem = newPinnedNewsItem
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun refreshNewsSummary() {
        val currentState: NewsState = state.value
        if (System.currentTimeMillis() < currentState.lastNewsSummaryFetchTime + MAX_CACHE_DURATION &&
            !currentState.isDifferentTeam(getTeamId()!!)
        ) {
            return
        }

        fetchNewsSummary()
    }

    private fun fetchNewsSummary() {
        scope.launch {
            // The team is read when the coroutine runs, not when refreshNewsSummary was called.
            getTeamId()!!
                .let { teamId ->
                    dataService
                        .getNewsFeedDetail(teamId)
                        .collect { result ->
                            when (result) {
                                is GalvanoResult.Error, is GalvanoResult.Loading -> Unit
                                is GalvanoResult.Success -> {
                                    result.data?.let { newNewsSummary ->
                                        mutableState.update {
                                            // A fresh NewsState discards the pinned item and gives
                                            // it a stale fetch time.
                                            NewsState(
                                                newsSummary = newNewsSummary,
                                                lastNewsSummaryFetchTime = System.currentTimeMillis(),
                                                teamId = teamId,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                }
        }
    }

    override fun setNewsSummary(newsSummary: NewsSummary) {
        getTeamId()
            .let { teamId ->
                mutableState.update {
                    // Same reset as a fetched summary: the pinned item is dropped and the stored
                    // team becomes the current one, which may be null.
                    NewsState(
                        teamId = teamId,
                        newsSummary = newsSummary,
                        lastNewsSummaryFetchTime = System.currentTimeMillis()
                    )
                }
            }
    }

    override fun clearNewsSummary() {
        mutableState.update {
            // A null summary stays null. Otherwise it is replaced by NewsSummary.resetNewCount's
            // result.
            it.copy(newsSummary = it.newsSummary?.let { summary -> NewsSummary.resetNewCount(summary) })
        }
    }

    private fun getTeamId(): String? =
        teamManager
            .getTeamResource()
            .id

    /**
     * Sort options passed to queryNewsFeed when fetching pinned news.
     */
    private val feedTypes: List<String> = listOf(
        "Standard"
    )
}

/*
 * Runs the news feed screen's state and its reporting. One `MutableStateFlow` of `NewsFeedUiState`
 * is written only through `update` in coroutines on `viewModelScope` and is exposed read-only as
 * `uiState`. `start` sets the loading state and loads the tags. `refreshNewsFeed` replaces the
 * feed with a first page built from the current tags and search text. `fetchMoreNews` appends
 * later pages, and `toggleTag` edits the tag set and then refreshes. The screen writes the public
 * index fields, which `logNewsItemsShown` uses to log shown items, mark viewed ones and track
 * scroll depth. `onCleared` reports that scroll depth and the time the screen was open.
 */
package com.galvano.spoch.main.ui.screens.newsFeed

import android.app.Application
import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.main.core.LoggedInUserSession
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsFeed
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsItem
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummary
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTag
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.main.domain.newsFeed.NewsFeedDataService
import com.galvano.spoch.main.domain.newsFeed.NewsFeedViewedIdsManager
import com.galvano.spoch.main.domain.newsFeed.NewsService
import com.galvano.spoch.main.ui.screens.newsFeed.analytics.NewsFeedAnalyticsManager
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies every dependency; `analyticsManager` is public while the other services stay
 * private.
 */
@HiltViewModel
class NewsFeedViewModel @Inject internal constructor(
    private val newsService: NewsService,
    private val newsFeedDataService: NewsFeedDataService,
    private val viewedIdsManager: NewsFeedViewedIdsManager,
    @LoggedInUserSession private val userSession: UserSession,
    private val selectedTeamManager: SelectedTeamManager,
    val analyticsManager: NewsFeedAnalyticsManager,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * The sort options used when fetching the news feed.
     * */
    private val defaultSortOptions = listOf("Standard")

    /**
     * Stores the UI state of the screen.
     * */
    private val mutableUiState = MutableStateFlow(NewsFeedUiState())
    /**
     * Read-only view of the state; every write in this class goes through `mutableUiState.update`,
     * which replaces the state atomically.
     */
    val uiState = mutableUiState.asStateFlow()

    /**
     * Set to true the first time `refreshNewsFeed` runs with no tags and no search, so the cached
     * summary is copied into the UI state only once per view model.
     */
    var newsSummaryChecked = false

    /**
     * These are not read here. The screen sets them on first composition and reuses them after.
     */
    var feedListState: LazyListState? = null
    var tagListState: LazyListState? = null

    /**
     * Within this class these are only reset to 0 by `refreshNewsFeed` and read by
     * `logNewsItemsShown`; any other values come from outside this class.
     */
    var firstVisibleIndex: Int = 0
    var lastVisibleIndex: Int = 0
    /**
     * Filled in by `logNewsItemsShown`; `onCleared` reports their difference as `scroll_count`,
     * e.g. initial 4 and max 12 give 8.
     */
    var maxScrollIndex: Int = 0
    var initialScrollIndex: Int = 0

    /**
     * Set when the view model is created; `onCleared` measures the screen's open time from it.
     */
    var startTimeMillis: Long = System.currentTimeMillis()
    /**
     * Ids already posted as clicked in this view model's life, so a second click does not post
     * again, even though the item's `isClicked` flag in the state does not change.
     */
    private val clickedNewsIds = mutableListOf<String>()
    /**
     * Ids already logged as shown; refreshes never clear it, so an item is logged as shown at most
     * once per view model.
     */
    private val shownNewsIds = mutableSetOf<String>()

    override fun onCleared() {
        val eventEndTime = System.currentTimeMillis()
        // Milliseconds turned into seconds as a float, e.g. 90500 ms gives 90.5.
        val duration = (eventEndTime - startTimeMillis) / 1000.0f
        // Clamped at 0: if the user never scrolled past the top, `maxScrollIndex` can stay 0 while
        // `initialScrollIndex` is, say, 4, which would give -4.
        val scrollCount = max(0, maxScrollIndex - initialScrollIndex)

        val params = analyticsManager.buildBundle()
        params.putFloat("duration", duration)
        params.putInt(
            "scroll_count",
            scrollCount
        )
        analyticsManager.logEvent(AnalyticsEventType.NewsfeedClosed, params)

        // Runs after the close event is logged, and before `super.onCleared()` cancels
        // `viewModelScope`.
        newsService.clearPinnedNewsItem()
        viewedIdsManager.markViewed(
            userId = userSession.userId,
            teamId = selectedTeamManager.getTeamResource().id
        )
        super.onCleared()
    }

    /**
     * Shows the loading state and fetches the news feed tags.
     * */
    fun start() {
        /**
         * Show the loading state.
         * */
        this.viewModelScope.launch {
            // This `isLoading` flag is cleared only when the feed query in `refreshNewsFeed`
            // succeeds or fails.
            this@NewsFeedViewModel.mutableUiState.update { state ->
                state.copy(
                    isLoading = true
                )
            }
        }

        /**
         * Fetch newsfeed tags.
         * */
        this.viewModelScope.launch {
            // Runs in its own coroutine, apart from the loading update above, so the tag bar does
            // not wait on anything else.
            val tags = this@NewsFeedViewModel
                .newsFeedDataService
                .getNewsFeedTags()

            // The tag filter bar replaces its shimmer once the tags are in.
            this@NewsFeedViewModel.mutableUiState.update { state ->
                state.copy(
                    tags = tags,
                    showTopBarShimmer = false
                )
            }
        }
    }

    /**
     * Reloads the news feed and, without filters or search, the news summary.
     * */
    fun refreshNewsFeed() {
        // The old positions refer to the previous list, so they are zeroed before the list is
        // replaced.
        this.firstVisibleIndex = 0
        this.lastVisibleIndex = 0

        // One snapshot is taken here, and the feed query below uses its tags and search text, not
        // state written after this point.
        val uiState = this.uiState.value
        if (uiState.selectedTagKeys.isEmpty() &&
            uiState.searchText.isBlank()
        ) {
            /**
             * Show news summary.
             * */
            if (!newsSummaryChecked) {
                // The summary cached in `newsService` is copied into the UI state; the local name
                // hides the field only inside this block.
                val newsService = this.newsService.state.value
                this.viewModelScope.launch {
                    this@NewsFeedViewModel.mutableUiState.update { state ->
                        state.copy(
                            newsSummary = newsService.newsSummary
                        )
                    }
                }
                // Set at once, not inside the coroutine, so a second refresh right after this one
                // does not copy the summary again.
                newsSummaryChecked = true
            }

            /**
             * Fetch the latest summary.
             * */
            this.viewModelScope.launch {
                // The new summary is stored only in `newsService`. Errors, loading results and
                // null data leave it unchanged.
                val teamResource = this@NewsFeedViewModel.selectedTeamManager.getTeamResource()
                this@NewsFeedViewModel.newsFeedDataService.updateNewsSummary(
                    size = System.currentTimeMillis(),
                    teamId = teamResource.id
                ).collect { response ->
                    when (response) {
                        is GalvanoResult.Error -> Unit
                        is GalvanoResult.Loading -> Unit
                        is GalvanoResult.Success -> {
                            /**
                             * Store the latest news summary.
                             * */
                            response.data?.let { newsSummary: NewsSummary ->
                                this@NewsFeedViewModel.newsService.setNewsSummary(newsSummary = newsSummary)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Fetch fresh newsfeed items.
         * */
        this.viewModelScope.launch {
            // Clearing `newsFeed` before the query makes any page from `fetchMoreNews` that lands
            // in the meantime get dropped instead of merged.
            this@NewsFeedViewModel.mutableUiState.update { state ->
                state.copy(
                    isLoading = true,
                    newsFeed = null
                )
            }

            val teamResource = this@NewsFeedViewModel.selectedTeamManager.getTeamResource()
            // On an error only `isLoading` is cleared and `newsFeed` stays null. On success the
            // page replaces the feed and `resetScrollPosition` asks the list to go back to the
            // top.
            this@NewsFeedViewModel.newsFeedDataService.queryNewsFeed(
                teamId = teamResource.id,
                sortOptions = this@NewsFeedViewModel.defaultSortOptions,
                filterOptions = uiState.selectedTagKeys,
                searchText = uiState.searchText
            )
                .collect { response ->
                    when (response) {
                        is GalvanoResult.Error -> {
                            this@NewsFeedViewModel.mutableUiState.update { state ->
                                state.copy(
                                    isLoading = false
                                )
                            }
                        }

                        is GalvanoResult.Loading -> Unit
                        is GalvanoResult.Success -> {
                            this@NewsFeedViewModel.mutableUiState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    newsFeed = response.data,
                                    resetScrollPosition = true
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Clears the current news search.
     * */
    fun clearSearch() {
        // Only the state changes here; the feed is not reloaded until `refreshNewsFeed` runs
        // again.
        this.viewModelScope.launch {
            this@NewsFeedViewModel.mutableUiState.update { state ->
                state.copy(
                    isSearched = false,
                    searchText = ""
                )
            }
        }
    }

    /**
     * Marks the feed as searched and updates the query string.
     * */
    fun getNewsByQuery(query: String) {
        // Stores the query without fetching; the results come from the next `refreshNewsFeed`,
        // which reads `searchText`.
        this.viewModelScope.launch {
            this@NewsFeedViewModel.mutableUiState.update { state ->
                state.copy(
                    isSearched = true,
                    searchText = query
                )
            }
        }
    }

    /**
     * Fetches the next page of the news feed.
     * */
    fun fetchMoreNews() {
        // The next page is chosen only by `feedId` from the current state, without tags or search
        // text.
        this.viewModelScope.launch {
            this@NewsFeedViewModel.mutableUiState.update { state ->
                state.copy(
                    isFetchingMoreItems = true
                )
            }

            val teamResource = this@NewsFeedViewModel.selectedTeamManager.getTeamResource()
            this@NewsFeedViewModel.newsFeedDataService.queryNewsFeed(
                teamId = teamResource.id,
                feedId = this@NewsFeedViewModel.uiState.value.feedId
            )
                .collect { response ->
                    when (response) {
                        is GalvanoResult.Error -> {
                            this@NewsFeedViewModel.mutableUiState.update { state ->
                                state.copy(
                                    isFetchingMoreItems = false
                                )
                            }
                        }

                        is GalvanoResult.Loading -> Unit
                        is GalvanoResult.Success -> {
                            // A new page is dropped if the feed was cleared meanwhile. Otherwise
                            // the items are joined, e.g. 20 loaded plus 10 new gives 30. Paging
                            // fields come from the new page, pinned items stay from the current
                            // feed, and `resetScrollPosition = false` keeps the list where it is.
                            response.data?.let { moreNewsFeed: NewsFeed ->
                                this@NewsFeedViewModel.mutableUiState.update { state ->
                                    if (state.newsFeed == null) return@update state.copy(isFetchingMoreItems = false)
                                    state.copy(
                                        isFetchingMoreItems = false,
                                        newsFeed = NewsFeed(
                                            hasMorePages = moreNewsFeed.hasMorePages,
                                            continuationToken = moreNewsFeed.continuationToken,
                                            newsItems = (state.newsFeed!!.newsItems.toList() +
                                                    moreNewsFeed.newsItems.toList()).toList(),
                                            pinnedNewsItems = state.newsFeed.pinnedNewsItems
                                        ),
                                        resetScrollPosition = false
                                    )
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Logs the click on a news item and notifies the server once for items not yet clicked.
     * */
    fun onNewsItemClicked(newsId: String) {
        // The analytics event is logged on every click, repeats included.
        val params = this.analyticsManager.buildBundle()
        params.putString("item_id", newsId)
        this.analyticsManager.logEvent(AnalyticsEventType.NewsfeedItemOpened, params)

        // The server is told only when the id is in the loaded items, its `isClicked` is false and
        // it is not in `clickedNewsIds`. A null feed or an unknown id posts nothing, and the
        // `return` inside `let` leaves the whole function.
        this@NewsFeedViewModel.mutableUiState.value.newsFeed?.newsItems
            ?.firstOrNull { newsItem: NewsItem -> newsItem.id == newsId }
            .takeIf { newsItem: NewsItem? -> newsItem?.isClicked == false }
            ?.let {
                if (this.clickedNewsIds.contains(element = newsId)) return
                this.clickedNewsIds.add(element = newsId)

                /**
                 * Notify the server.
                 * */
                this.viewModelScope.launch {
                    // Every result is ignored; collecting the flow is what makes the request run.
                    val teamResource = this@NewsFeedViewModel.selectedTeamManager.getTeamResource()
                    this@NewsFeedViewModel.newsFeedDataService.postClickedNewsId(
                        teamId = teamResource.id,
                        newsId = newsId
                    ).collect { response ->
                        when (response) {
                            is GalvanoResult.Error -> Unit
                            is GalvanoResult.Loading -> Unit
                            is GalvanoResult.Success -> Unit
                        }
                    }
                }
            }
    }

    /**
     * Adds or removes a tag to/from current selected tags.
     * Reloads the news feed afterward.
     * */
    fun toggleTag(tag: NewsTag) {
        // Membership uses `NewsTag` equality; each toggle logs a filter event whose `enabled` flag
        // says whether the tag was added or removed.
        this.viewModelScope.launch {
            this@NewsFeedViewModel.mutableUiState.update { state ->
                val selectedTags: MutableSet<NewsTag> = state.selectedTags.toMutableSet()
                val key = tag.key
                if (selectedTags.contains(element = tag)) {
                    // Remove tag
                    selectedTags.remove(element = tag)

                    val params = this@NewsFeedViewModel.analyticsManager.buildBundle()
                    params.putString("text", key)
                    params.putBoolean("enabled", false)
                    this@NewsFeedViewModel.analyticsManager.logEvent(AnalyticsEventType.NewsfeedFilter, params)
                } else {
                    // Add tag
                    selectedTags.add(element = tag)

                    val params = this@NewsFeedViewModel.analyticsManager.buildBundle()
                    params.putString("text", key)
                    params.putBoolean("enabled", true)
                    this@NewsFeedViewModel.analyticsManager.logEvent(AnalyticsEventType.NewsfeedFilter, params)
                }

                // The edited copy replaces the set, so the previous state's set is never changed
                // in place.
                state.copy(
                    selectedTags = selectedTags.toHashSet()
                )
            }
        }

        /**
         * Reload newsfeed items with filters.
         * */
        this.refreshNewsFeed()
    }

    /**
     * Logs newly shown items and marks the visible items as viewed.
     * */
    fun logNewsItemsShown() {
        // Nothing happens until a feed with at least one item has loaded.
        val uiState = this.uiState.value
        val newsFeed = uiState.newsFeed
        val upcomingItem = uiState.upcomingItem

        if (newsFeed != null && newsFeed.newsItems.isNotEmpty()) {
            // Track the furthest scrolled index, or the starting one before any scroll
            if (this.lastVisibleIndex > this.maxScrollIndex && this.firstVisibleIndex > 0) {
                // The maximum moves only when the list is scrolled off the top (`firstVisibleIndex
                // > 0`) and the last visible row passes the old maximum.
                this.maxScrollIndex = this.lastVisibleIndex
            } else if (this.maxScrollIndex == 0)
                // Until the first real scroll, the starting index follows the last visible row,
                // e.g. with first 0 and last 4 it becomes 4.
                this.initialScrollIndex = this.lastVisibleIndex

            // Collect only new IDs
            val newlyShownIds = mutableSetOf<String>()
            val viewedIds = mutableListOf<String>()
            // The trailing visible rows are left out. If `lastVisibleIndex` is 6, the range is
            // 0..5 with no upcoming item and 0..4 with one. A value of 1 or less is used as it
            // stands, so 0 still covers index 0.
            val endIndex =
                if (this.lastVisibleIndex > 1 && upcomingItem == null) this.lastVisibleIndex - 1
                else if (this.lastVisibleIndex > 1) this.lastVisibleIndex - 2 else this.lastVisibleIndex

            // The guard only skips the loop if `lastVisibleIndex` itself is negative.
            if (endIndex >= 0) {
                for (i: Int in 0..endIndex) {
                    // Skip indices beyond the loaded items
                    if (i < newsFeed.newsItems.size) {
                        val newsItem = newsFeed.newsItems[i]

                        // Every unviewed item in range is added on each call, so it is reported
                        // again until its `isViewed` flag changes. The shown event goes out only
                        // the first time.
                        if (!newsItem.isViewed)
                            viewedIds.add(element = newsItem.id)

                        if (!shownNewsIds.contains(element = newsItem.id)) {
                            shownNewsIds.add(element = newsItem.id)
                            newlyShownIds.add(element = newsItem.id)
                        }
                    }
                }
            }

            // Include the upcoming item
            if (upcomingItem != null) {
                // The upcoming item counts as shown and viewed whatever the scroll range is.
                if (!upcomingItem.isViewed)
                    viewedIds.add(element = upcomingItem.id)

                if (!shownNewsIds.contains(element = upcomingItem.id)) {
                    shownNewsIds.add(element = upcomingItem.id)
                    newlyShownIds.add(element = upcomingItem.id)
                }
            }

            // Log only the new ids
            for (id: String in newlyShownIds) {
                val params = analyticsManager.buildBundle()
                params.putString("item_id", id)
                analyticsManager.logEvent(AnalyticsEventType.NewsFeedItemShown, params)
            }

            // Called on every pass with items, even when `viewedIds` is empty.
            val teamId = this.selectedTeamManager.getTeamResource().id
            this.viewedIdsManager.markViewedIds(userId = this.userSession.userId, teamId = teamId, ids = viewedIds.toList())
        }
    }
}

/*
 * Snapshot of the news feed screen's state, with defaults that describe the initial loading state.
 * The body properties are computed when the object is constructed, and copy() constructs again, so
 * a copy recomputes them. selectableTags is the exception: it is recomputed on every read.
 */
package com.galvano.spoch.main.ui.screens.newsFeed

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsFeed
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummary
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTag
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTags
import com.galvano.spoch.utils.MyDateFormat

data class NewsFeedUiState(
    val showTopBarShimmer: Boolean = true,
    val isLoading: Boolean = true,
    val isFetchingMoreItems: Boolean = false,
    val newsFeed: NewsFeed? = null,
    val tags: NewsTags? = null,
    val selectedTags: HashSet<NewsTag> = HashSet(),
    val isSearched: Boolean = false,
    val newsSummary: NewsSummary? = null,
    val searchText: String = "",
    val resetScrollPosition: Boolean = false,
) {
    val selectableTags: List<NewsTag>
        get() = tags?.newsTagList?.filter { it.isFilterable } ?: emptyList()

    /**
     * This picks the first pinned item that has no pinUntil, or one where daysUntil returns zero
     * or more.
     */
    val upcomingItem = newsFeed?.pinnedNewsItems?.find {
        it.pinUntil == null || MyDateFormat.daysUntil(it.pinUntil) >= 0
    }?.copy()

    val hasNoSelectableTags = selectableTags.isEmpty()

    /**
     * This is false when there is no feed yet, so a loading state does not count as empty.
     */
    val isFeedEmpty = newsFeed?.newsItems?.isEmpty() ?: false

    val selectedTagKeys: ArrayList<String> = selectedTags.mapTo(ArrayList()) {
        it.key
    }

    val feedId: String? = newsFeed?.continuationToken

    /**
     * Returns the ID of the last item published after the summary's lastChecked date whose
     * following item is not newer than that date, or an empty string if there is none.
     */
    @JvmName("findScrollAnchorId")
    private fun getScrollAnchorId(): String {
        val feed = newsFeed ?: return ""
        val threshold = newsSummary?.lastChecked ?: return ""
        // An anchor exists only for an unfiltered, unsearched feed that has items.
        if (isFeedEmpty || isSearched || selectedTags.isNotEmpty()) return ""
        // Pinned items come first in the sequence. For dates A and B after the threshold and C
        // before it, the pair (B, C) matches and B's id is returned. A single item yields no
        // pairs, so the result is "".
        return (feed.pinnedNewsItems + feed.newsItems)
            .zipWithNext()
            .firstOrNull { (item, next) ->
                val itemDate = MyDateFormat.parseDate(item.published)
                val nextDate = MyDateFormat.parseDate(next.published)
                itemDate.after(threshold) &&
                        (nextDate.before(threshold) || nextDate == threshold)
            }?.first?.id ?: ""
    }

    /**
     * This is computed once at construction and is not recomputed when newsFeed or newsSummary
     * change through later assignment.
     */
    var scrollAnchorId = getScrollAnchorId()
}

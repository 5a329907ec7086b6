package com.galvano.spoch.main.domain.newsFeed

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsFeed
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummary
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTags
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

interface NewsFeedDataService {
  /**
   * Results arrive wrapped in GalvanoResult, so loading and error states travel through the flow.
   * feedId is the continuation token of the next page.
   */
  fun queryNewsFeed(
    teamId : String,
    sortOptions : List<String>? = null,
    filterOptions : List<String>? = null,
    searchText : String? = null,
    feedId : String? = null,
    pinned : Boolean? = null
  ) : Flow<GalvanoResult<NewsFeed?>>

  /**
   * Tells the server that the news item was opened.
   */
  fun postClickedNewsId(teamId : String, newsId : String) : Flow<GalvanoResult<Void?>>

  fun getNewsFeedDetail(teamId : String) : Flow<GalvanoResult<NewsSummary?>>

  /**
   * Tells the server which news items were seen.
   */
  fun postViewedNewsIds(teamId : String, ids : List<String>) : Flow<GalvanoResult<Void?>>

  /**
   * Suspends until a final result arrives. Null means the tags could not be loaded.
   */
  suspend fun getNewsFeedTags() : NewsTags?

  /**
   * size is the time, in epoch milliseconds, the summary was last checked.
   */
  fun updateNewsSummary(size : Long, teamId : String) : Flow<GalvanoResult<NewsSummary?>>

}

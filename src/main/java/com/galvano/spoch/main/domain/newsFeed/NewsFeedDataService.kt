package com.galvano.spoch.main.domain.newsFeed

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsFeed
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummary
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTags
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

interface NewsFeedDataService {
  /**
   * Results arrive wrapped in GalvanoResult, so loading and error states travel through the flow.
   */
  fun queryNewsFeedFlow(
    delayed : Boolean? = null,
    teamUrl : String,
    filter : String? = null,
    cursor : String? = null,
    tags : List<String>? = null,
    excludedTags : List<String>? = null
  ) : Flow<GalvanoResult<NewsFeed>>

  fun getNewsFeedSummary(teamUrl : String?,summaryId : String) : Flow<GalvanoResult<NewsSummary>>

  fun getNewsFeedDetail(summaryId : String?) : Flow<GalvanoResult<NewsSummary>>

  fun getNewsFeedForTags(teamUrl : String, tags : List<String>) : Flow<GalvanoResult<NewsTags>>

  /**
   * Suspends until a final result arrives. Null means the tags could not be loaded.
   */
  suspend fun getNewsFeedTags() : NewsTags?

  fun updateNewsSummary(lastCheckedTime : Long,summaryId : String?) : Flow<GalvanoResult<Unit>>

}

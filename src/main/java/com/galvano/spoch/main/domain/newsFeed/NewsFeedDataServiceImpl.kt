package com.galvano.spoch.main.domain.newsFeed

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsFeed
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummary
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsSummaryPatchRequest
import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTags
import com.galvano.spoch.main.data.newsFeed.repository.NewsFeedRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class NewsFeedDataServiceImpl(
  private val repository: NewsFeedRepository
) : NewsFeedDataService {

  override fun queryNewsFeedFlow(
    delayed: Boolean?,
    teamUrl: String,
    filter: String?,
    cursor: String?,
    tags: List<String>?,
    excludedTags: List<String>?
  ): Flow<GalvanoResult<NewsFeed>> {

    val resultFlow =  repository.getNewsFeed(delayed, teamUrl, filter, cursor, tags, excludedTags)
    // combine waits for delayedFlag, so nothing is emitted before one second has passed. After
    // that, each repository result passes through unchanged.
    return combine(delayedFlag,resultFlow) { _, itemFlow ->
      itemFlow
    }
  }
  override fun getNewsFeedSummary(teamUrl : String?,summaryId : String): Flow<GalvanoResult<NewsSummary>> {
    return repository.getNewsSummary(teamUrl,summaryId)
  }

  override fun getNewsFeedDetail(summaryId: String?): Flow<GalvanoResult<NewsSummary>> {
    return repository.getNewsSummaryById(summaryId)
  }

  override fun getNewsFeedForTags(teamUrl: String, tags: List<String>): Flow<GalvanoResult<NewsTags>> {
    return repository.getNewsSummaryTags(teamUrl,tags)
  }

  override suspend fun getNewsFeedTags() : NewsTags? {
    // Skips loading results and takes the first final one.
    val resources =  repository.getNewsFeedStatus().firstOrNull {
      it.status != GalvanoResultStatus.LOADING
    } ?: return NewsTags()
    return when (resources) {
      is GalvanoResult.Success -> {
        resources.data
      }
      else -> {
        // Any final result that is not a success gives null.
        null
      }
    }
  }

  override fun updateNewsSummary(
    lastCheckedTime: Long,
    summaryId: String?
  ): Flow<GalvanoResult<Unit>> {
    val result = NewsSummaryPatchRequest(lastCheckedTime)
    return repository.patchNewsSummary(summaryId, result)
  }


  /**
   * Emits true once after one second and then completes. queryNewsFeedFlow uses it only as a gate.
   */
  private val delayedFlag = flow {
    delay(1000)
    emit(true)
  }
}

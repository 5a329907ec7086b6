/*
 * Implements the news feed service by passing each call to NewsFeedRepository. The feed query is
 * held back by a one-second timer, and tag loading waits for the first result that is not LOADING.
 */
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

  override fun queryNewsFeed(
    teamId: String,
    sortOptions: List<String>?,
    filterOptions: List<String>?,
    searchText: String?,
    feedId: String?,
    pinned: Boolean?
  ): Flow<GalvanoResult<NewsFeed?>> {

    val resultFlow =  repository.getNewsFeed(pinned, teamId, feedId, searchText, sortOptions, filterOptions)
    // combine emits only after both flows have produced a value, so the first feed result arrives
    // at least one second after collection starts. Later repository results pass through
    // unchanged.
    return combine(delayedFlag,resultFlow) { _, itemFlow ->
      itemFlow
    }
  }
  override fun postClickedNewsId(teamId : String, newsId : String): Flow<GalvanoResult<Void?>> {
    return repository.postClickedNewsId(teamId,newsId)
  }

  override fun getNewsFeedDetail(teamId: String): Flow<GalvanoResult<NewsSummary?>> {
    return repository.getNewsSummaryById(teamId)
  }

  override fun postViewedNewsIds(teamId: String, ids: List<String>): Flow<GalvanoResult<Void?>> {
    return repository.postViewedNewsIds(teamId,ids)
  }

  override suspend fun getNewsFeedTags() : NewsTags? {
    // LOADING results are skipped. If the flow completes without any other result, an empty
    // NewsTags is returned instead.
    val resources =  repository.getNewsFeedTags().firstOrNull {
      it.status != GalvanoResultStatus.LOADING
    } ?: return NewsTags()
    // A Success result returns its data; any other non-loading status returns null.
    return when (resources) {
      is GalvanoResult.Success -> {
        resources.data
      }
      else -> {
        null
      }
    }
  }

  override fun updateNewsSummary(
    size: Long,
    teamId: String
  ): Flow<GalvanoResult<NewsSummary?>> {
    // Wraps the timestamp in the patch request body.
    val result = NewsSummaryPatchRequest(size)
    return repository.patchNewsSummary(teamId, result)
  }


  /**
   * This is a cold flow, so each collector starts its own 1000 ms delay. It is initialized during
   * construction, before any query can run.
   */
  private val delayedFlag = flow {
    delay(1000)
    emit(true)
  }
}

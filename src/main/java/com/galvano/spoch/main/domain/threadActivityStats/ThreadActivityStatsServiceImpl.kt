/*
 * The stats type picks one repository flow. The call suspends until that flow emits a result whose
 * status is not LOADING. A success payload is then wrapped in that type's adapter, and its HTTP
 * status code is kept. Each call collects its own flow and shares no state.
 */
package com.galvano.spoch.main.domain.threadActivityStats

import com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.resources.ThreadActivityUserDrawerCollectionAdapter
import com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.resources.ThreadActivityUserTaggedCollectionAdapter
import com.galvano.spoch.main.data.threadActivityStats.remoteDataSource.resources.ThreadActivityUserViewerCollectionAdapter
import com.galvano.spoch.main.data.threadActivityStats.repositories.ThreadActivityStatsRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultStatus
import com.galvano.spoch.main.ui.screens.threadActivityStats.StatsType
import com.galvano.spoch.models.threads.UserDrawerCollection
import com.galvano.spoch.models.threads.UserTaggedCollection
import com.galvano.spoch.models.threads.UserViewerCollection

import kotlinx.coroutines.flow.first

class ThreadActivityStatsServiceImpl constructor(
    private val repository: ThreadActivityStatsRepository
) : ThreadActivityStatsService {
    // Waits for the first non-loading result and wraps its data in the adapter matching the stats type.
    override suspend fun fetchThreadUsersActivity(
        threadID: String,
        userId: String,
        type: StatsType
    ): GalvanoResult<Any>? {
        // With no else branch, each new StatsType value needs its own branch here; the payload is
        // typed Any, so callers must check which adapter they received.
        val result: GalvanoResult<Any>? = when (type) {
            // TAGGERS reads getContentStats; if the chain yields null, the elvis supplies a
            // Success of an empty UserTaggedCollection with code 200.
            StatsType.TAGGERS -> {
                // first stops collecting after the match, throws NoSuchElementException if the
                // flow completes with only LOADING results, and stays suspended while the flow
                // keeps emitting LOADING.
                repository.getContentStats(threadID, userId)
                    .first { it.status != GalvanoResultStatus.LOADING }
                    ?.let {
                        // Used as a value without else, this when covers every GalvanoResult
                        // subtype; Error and Loading pass through unchanged, while Success is
                        // rebuilt around the adapter with the same httpStatusCode, so a 204 stays
                        // 204.
                        when (it) {
                            is GalvanoResult.Error -> it
                            is GalvanoResult.Loading -> it
                            is GalvanoResult.Success -> GalvanoResult.Success(
                                ThreadActivityUserTaggedCollectionAdapter(
                                    it.data
                                ),
                                it.httpStatusCode
                            )
                        }
                    }
                    ?: GalvanoResult.Success(ThreadActivityUserTaggedCollectionAdapter(UserTaggedCollection()), 200)
            }
            // Same steps for VIEWERS, pairing getThreadStats with the viewer adapter and an empty
            // UserViewerCollection fallback.
            StatsType.VIEWERS -> {
                repository.getThreadStats(threadID, userId)
                    .first { it.status != GalvanoResultStatus.LOADING }
                    ?.let {
                        when (it) {
                            is GalvanoResult.Error -> it
                            is GalvanoResult.Loading -> it
                            is GalvanoResult.Success -> GalvanoResult.Success(
                                ThreadActivityUserViewerCollectionAdapter(
                                    it.data
                                ),
                                it.httpStatusCode
                            )
                        }
                    }
                    ?: GalvanoResult.Success(ThreadActivityUserViewerCollectionAdapter(UserViewerCollection()), 200)
            }
            // Same steps for DRAWERS, pairing getActivityStats with the drawer adapter and an
            // empty UserDrawerCollection fallback.
            StatsType.DRAWERS -> {
                repository.getActivityStats(threadID, userId)
                    .first { it.status != GalvanoResultStatus.LOADING }
                    ?.let {
                        when (it) {
                            is GalvanoResult.Error -> it
                            is GalvanoResult.Loading -> it
                            is GalvanoResult.Success -> GalvanoResult.Success(
                                ThreadActivityUserDrawerCollectionAdapter(
                                    it.data
                                ),
                                it.httpStatusCode
                            )
                        }
                    }
                    ?: GalvanoResult.Success(ThreadActivityUserDrawerCollectionAdapter(UserDrawerCollection()), 200)
            }
        }
        return result
    }
}

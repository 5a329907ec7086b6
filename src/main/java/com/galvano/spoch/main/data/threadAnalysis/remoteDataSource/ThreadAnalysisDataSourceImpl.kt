/*
 * Turns analysis requests into service calls. Each public method converts the filters with
 * buildFilterRequests, maps the tag types to their text and packs everything into a request body.
 * It then hands the service call to transformToGalvanoResult together with the external scope's
 * coroutine context. The body is built as soon as the method is called, but the network call sits
 * inside the lambda and runs only when that helper invokes it. Filters of unsupported kinds are
 * dropped, and a supported filter with a null required field throws before any call is made.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource

import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisCanvasOwnerFilterResource
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisFilterResource
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisGroupTagFilterResource
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisTeamFilterResource
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisUserFilterResource
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.retrofitRequests.CanvasOwnerFilterRequest
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.retrofitRequests.GetPlaylistAnalysisRequestBody
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.retrofitRequests.GetThreadAnalysisRequestBody
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.retrofitRequests.GroupTagFilterRequest
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.retrofitRequests.TeamTagFilterRequest
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.retrofitRequests.UserTagFilterRequest
import com.galvano.spoch.main.data.utils.transformToGalvanoResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * A data source implementation for managing thread analysis
 */
class ThreadAnalysisDataSourceImpl(
    private val retrofitService: ThreadAnalysisRetrofitService,
    private val externalScope: CoroutineScope
) : ThreadAnalysisDataSource {

    override fun getPlaylistAnalysis(
        request: GetPlaylistAnalysisRequest
    ): Flow<*> {
        // This runs before the Flow is built, so a NullPointerException from a missing filter
        // field reaches the caller directly rather than through the Flow.
        val filterRequests = buildFilterRequests(request.filters)
        val body = GetPlaylistAnalysisRequestBody(
            includeFilteredOut = request.includeFilteredOut,
            includeTagTypes = request.includeTagTypes.map { it.text },
            itemKeys = request.itemKeys,
            conicidesWithTags = filterRequests
        )
        return transformToGalvanoResult(externalScope.coroutineContext) {
            retrofitService.postPlaylistAnalysis(
                roomId = request.roomId,
                teamId = request.threadId,
                params = body
            )
        }
    }

    override fun getThreadAnalysis(
        request: GetThreadAnalysisRequest
    ): Flow<*> {
        val filterRequests = buildFilterRequests(request.filters)
        val body = GetThreadAnalysisRequestBody(
            includeThreads = request.includeThreads,
            includeTagTypes = request.includeTagTypes.map { it.text },
            threadIds = request.threadIds,
            conicidesWithTags = filterRequests
        )
        // Only teamId is passed to the service outside the body; every other request field was
        // packed into body above.
        return transformToGalvanoResult(externalScope.coroutineContext) {
            retrofitService.postThreadAnalysis(
                teamId = request.teamId,
                threadAnalysisRequest = body
            )
        }
    }

    companion object {

        /**
         * Maps each filter to the matching request type by its runtime class, and an empty list
         * gives a new empty ArrayList. Example: the list [group tag, an unsupported kind, user]
         * gives [GroupTagFilterRequest, UserTagFilterRequest], because the unsupported kind maps
         * to null and mapNotNullTo drops it.
         */
        @Suppress("IMPLICIT_CAST_TO_ANY")
        private fun buildFilterRequests(
            filters: List<ThreadAnalysisFilterResource>
        ) = with(ThreadAnalysisRequestBodyBuilder()) {
            if (filters.isEmpty()) arrayListOf()
            else filters.mapNotNullTo(arrayListOf()) {
                // Each !! throws a NullPointerException when its field is null. So group filters
                // need both groupName and text, team filters need teamId, and user and canvas
                // owner filters need a user id.
                when (it) {
                    is ThreadAnalysisGroupTagFilterResource -> GroupTagFilterRequest(
                        groupName = it.groupName!!,
                        text = it.text!!
                    )

                    is ThreadAnalysisUserFilterResource -> UserTagFilterRequest(
                        userId = it.user.id!!
                    )

                    is ThreadAnalysisTeamFilterResource -> TeamTagFilterRequest(
                        teamId = it.teamId!!
                    )

                    is ThreadAnalysisCanvasOwnerFilterResource -> CanvasOwnerFilterRequest(
                        userId = it.user.id!!
                    )

                    // Other filter types are left out of the request
                    else -> null
                }
            }
        }
    }
}

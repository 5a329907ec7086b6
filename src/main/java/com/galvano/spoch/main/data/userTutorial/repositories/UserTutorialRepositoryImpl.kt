/*
 * Implements the tutorial repository by passing calls to the remote data source. It reshapes a
 * post request into the body that source expects, and turns a coroutine flow into an RxJava
 * observable for the multi-id lookup.
 */
package com.galvano.spoch.main.data.userTutorial.repositories

import com.galvano.spoch.main.data.userTutorial.remoteDataSource.PostTutorialRequestBody
import com.galvano.spoch.main.data.userTutorial.remoteDataSource.UserTutorialRemoteDataSource
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.utils.ReactiveInteropUtil.Companion.toObservable
import com.galvano.spoch.utils.coachmarks.CoachMarksIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import rx.Observable

class UserTutorialRepositoryImpl(
    val remoteDataSource: UserTutorialRemoteDataSource
) : UserTutorialRepository {

    override fun getUserTutorials(
        userId: String
    ): Flow<GalvanoResult<Any?>> {

        return remoteDataSource.getTutorials(userId)
    }

    override fun postTutorial(
        request: PostTutorialRequest
    ): Flow<GalvanoResult<Any?>> {
        // Only the tutorial id goes in the body; the user id is passed separately.
        val body = PostTutorialRequestBody(
            tutorialId = request.tutorialId
        )
        return remoteDataSource.postTutorial(request.userId, body)
    }

    override fun markTutorialSeenMulti(
        userId: String,
        tutIds: List<CoachMarksIds>
    ): Observable<List<CoachMarksIds>> = flow {
        // Skips Loading and takes the first settled result; first throws NoSuchElementException if
        // the flow ends without one.
        val result = remoteDataSource.getTutorials(userId).first { it !is GalvanoResult.Loading }
        if (result is GalvanoResult.Error) {
            throw IllegalStateException(result.message)
        }
        val seenIds = (result as GalvanoResult.Success).data?.items.orEmpty().toSet()
        // Example: with tutIds A and B, and A's value among the server items, the list emitted is
        // just B.
        emit(tutIds.filter { it.value !in seenIds })
    }.toObservable()
}

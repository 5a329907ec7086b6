package com.galvano.spoch.main.data.userTutorial.repositories

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.utils.coachmarks.CoachMarksIds
import kotlinx.coroutines.flow.Flow
import rx.Observable

/**
 * Results are untyped, so callers get GalvanoResult<Any?> and must cast payloads.
 */
interface UserTutorialRepository {

    fun getUserTutorials(
        userId: String
    ): Flow<GalvanoResult<Any?>>

    fun postTutorial(
        request: PostTutorialRequest
    ): Flow<GalvanoResult<Any?>>

    /**
     * The ids among tutIds that the server has no record of for the user; each is recorded when
     * its mark is revealed (postTutorial). A failed request fails the observable.
     */
    fun markTutorialSeenMulti(
        userId: String,
        tutIds: List<CoachMarksIds>
    ): Observable<List<CoachMarksIds>>
}

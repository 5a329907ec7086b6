package com.galvano.spoch.main.data.userTutorial.repositories

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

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
}

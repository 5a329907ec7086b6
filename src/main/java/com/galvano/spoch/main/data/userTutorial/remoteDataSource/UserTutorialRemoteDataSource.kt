/*
 * Contract for the tutorial calls of one user, keyed by userId; both emit GalvanoResult with a
 * nullable payload, so callers must handle a null value inside the result.
 */
package com.galvano.spoch.main.data.userTutorial.remoteDataSource

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult

import kotlinx.coroutines.flow.Flow

interface UserTutorialRemoteDataSource {
    fun getTutorials(userId:String):Flow<GalvanoResult<UserTutorialIdCollection?>>
    fun postTutorial(userId: String,body: PostTutorialRequestBody):Flow<GalvanoResult<UserTutorialResource?>>
}

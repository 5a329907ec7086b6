/*
 * Implements the tutorial data source by wrapping each suspend Retrofit call in
 * transformToGalvanoResult, which yields the GalvanoResult flow the interface promises. Both
 * methods use the injected externalScope's coroutine context, and nothing is kept between calls;
 * getTutorials passes only userId, so the service's default platform query applies.
 */
package com.galvano.spoch.main.data.userTutorial.remoteDataSource

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.transformToGalvanoResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class UserTutorialRemoteDataSourceImpl(
private val retrofitService: UserTutorialRetrofitService,
private val externalScope:CoroutineScope
):UserTutorialRemoteDataSource {
    /**
     * externalScope's context is handed to transformToGalvanoResult, which turns each Retrofit
     * Response into a GalvanoResult flow.
     */
    override fun getTutorials(userId:String): Flow<GalvanoResult<UserTutorialIdCollection?>>
    =transformToGalvanoResult(externalScope.coroutineContext){retrofitService.getTutorials(userId)}
    /**
     * The body is posted unchanged, and the Retrofit call sits in a lambda handed to
     * transformToGalvanoResult, so when it runs is decided there.
     */
    override fun postTutorial(
        userId:String,
        body:PostTutorialRequestBody
    ): Flow<GalvanoResult<UserTutorialResource?>> = transformToGalvanoResult(externalScope.coroutineContext){
        retrofitService.postTutorial(userId, body)
    }

}

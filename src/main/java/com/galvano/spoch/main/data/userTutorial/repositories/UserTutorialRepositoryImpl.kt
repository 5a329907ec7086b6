package com.galvano.spoch.main.data.userTutorial.repositories

import com.galvano.spoch.main.data.userTutorial.remoteDataSource.PostTutorialRequestBody
import com.galvano.spoch.main.data.userTutorial.remoteDataSource.UserTutorialRemoteDataSource
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

class UserTutorialRepositoryImpl(
    val remoteDataSource: UserTutorialRemoteDataSource
) : UserTutorialRepository {

    override fun getUserTutorials(
        userId: String
    ): Flow<GalvanoResult<Any?>> {

        // Passes straight through, with no caching or mapping at this layer.
        return remoteDataSource.getTutorials(userId)
    }

    override fun postTutorial(
        request: PostTutorialRequest
    ): Flow<GalvanoResult<Any?>> {
        // The body carries only tutorialId; userId travels as a separate argument to the remote
        // data source.
        val body = PostTutorialRequestBody(
            tutorialId = request.tutorialId
        )
        return remoteDataSource.postTutorial(request.userId, body)
    }
}

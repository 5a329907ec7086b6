/*
 * Builds a thread-share request from the room id, the thread id and the two flags. It then hands
 * the request to the thread-share repository and returns that repository's flow unchanged.
 */
package com.galvano.spoch.main.domain.shareVideo

import com.galvano.spoch.main.data.threadShare.remoteDataSource.PostThreadShareDataRequest
import com.galvano.spoch.main.data.threadShare.repositories.ThreadShareRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.requests.ThreadShareRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ShareVideoServiceImpl @Inject constructor(
    private val threadShareRepository: ThreadShareRepository
) : ShareVideoService {
    override fun shareVideo(
        roomId: String,
        threadId: String,
        includeAnnotations: Boolean,
        multipleDownloadEnabled: Boolean
    ): Flow<GalvanoResult<Any?>> {
        // The body starts empty and only these two flags are set, so every other
        // ThreadShareRequest field keeps its default.
        val requestData = ThreadShareRequest()
        requestData.includeAnnotations = includeAnnotations
        requestData.multipleDownloadEnabled = multipleDownloadEnabled
        // The arguments are positional in the order room id, thread id, body; swapping the two ids
        // would still compile.
        val request = PostThreadShareDataRequest(
            roomId,
            threadId,
            requestData
        )
        return threadShareRepository.shareThread(request)
    }
}

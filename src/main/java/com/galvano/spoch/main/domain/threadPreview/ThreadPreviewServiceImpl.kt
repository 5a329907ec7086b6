/*
 * Turns a batch thread-preview lookup into an answer for a single thread. getThreadPreview wraps
 * the one id in a ThreadPreviewRequest and asks ThreadPreviewRepository for previews. It then
 * re-emits each repository result after mapping it to the thread itself, to null, or to an error.
 */
package com.galvano.spoch.main.domain.threadPreview

import com.galvano.spoch.main.data.threadPreview.remoteDataSource.resources.ThreadPreviewRequest
import com.galvano.spoch.main.data.threadPreview.repositories.ThreadPreviewRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultError
import com.galvano.spoch.models.threads.Thread
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ThreadPreviewServiceImpl (val threadPreviewRepository: ThreadPreviewRepository): ThreadPreviewService {
    override fun getThreadPreview(teamId: String, threadId: String): Flow<GalvanoResult<Thread?>> {
        // The request carries only this one id, so at most the first returned item is used below.
        val request = ThreadPreviewRequest(teamId = teamId, threadIds = listOf(threadId))
        // The repository flow is obtained as soon as this method is called, but it is collected
        // only once the returned flow is collected.
        val threadPreviewCreationResponse = threadPreviewRepository.getThreadPreviews(request)
        return flow {
            threadPreviewCreationResponse.collect{ result ->
                val returnResult: GalvanoResult<Thread?> = when (result) {
                    is GalvanoResult.Success -> {
                        val threadPreview = result.data
                        if (threadPreview == null) GalvanoResult.Error(GalvanoResultError(code = 404, message = "ThreadPreview is null"))
                        else if(threadPreview.invalidThreadIds.contains(threadId)) {
                            GalvanoResult.Success(data = null, httpStatusCode = result.httpStatusCode)
                        } else if(threadPreview.items.firstOrNull() != null) {
                            GalvanoResult.Success(data = threadPreview.items.first(), httpStatusCode = result.httpStatusCode)
                        } else {
                            GalvanoResult.Error(GalvanoResultError(code = 404, message = "ThreadPreview items and invalidThreadIds are empty"))
                        }
                    }
                    else -> {
                        // Non-success results are forwarded as the same object, cast so that they
                        // fit the Thread? result type.
                        result as GalvanoResult<Nothing>
                    }
                }
                emit(returnResult)
            }
        }
    }
}

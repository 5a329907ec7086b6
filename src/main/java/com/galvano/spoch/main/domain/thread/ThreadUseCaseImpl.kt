/*
 * Replaces a thread video's tags by creating a new thread revision and, once that succeeds,
 * fetching the updated thread. The revision flow drives control, because each of its results picks
 * the next inner flow.
 */
package com.galvano.spoch.main.domain.thread

import com.galvano.spoch.main.data.thread.repositories.ThreadRepository
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams.ThreadRevisionContentVideoParams
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams.ThreadRevisionParams
import com.galvano.spoch.main.data.threadRevision.repositories.ThreadRevisionRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.domain.threadRevision.CreateThreadRevisionParams
import com.galvano.spoch.main.utils.conversions.toTagParams
import com.galvano.spoch.models.tags.refactor.TagBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class ThreadUseCaseImpl(
    val threadRepository: ThreadRepository,
    val threadRevisionRepository: ThreadRevisionRepository,
) : ThreadUseCase {
    override fun updateThreadVideoTags(
        roomId: String,
        threadId: String,
        tags: ArrayList<TagBase>
    ): Flow<*> {

        // The tags are converted to request params and wrapped in a video content body. This
        // params object is only unpacked again for the repository call.
        val call = CreateThreadRevisionParams(
            roomId = roomId,
            threadId = threadId,
            body = ThreadRevisionParams(
                content = ThreadRevisionContentVideoParams(
                    tags = tags.toTagParams()
                )
            )
        )

        return threadRevisionRepository.createThreadRevision(call.roomId, call.threadId, call.body)
            .flatMapLatest {
                when (it) {
                    is GalvanoResult.Success -> {
                        // After a successful revision, the returned flow emits whatever getThread
                        // emits, not the revision result.
                        return@flatMapLatest threadRepository.getThread(roomId, threadId)
                    }
                    is GalvanoResult.Error -> {
                        return@flatMapLatest flow {
                            // A fresh Error is built from the upstream cause alone, and the thread
                            // is not fetched.
                            emit(GalvanoResult.Error(it.cause))
                        }
                    }
                    else -> {
                        return@flatMapLatest flow {
                            emit(GalvanoResult.Loading())
                        }
                    }
                }
            }
    }
}

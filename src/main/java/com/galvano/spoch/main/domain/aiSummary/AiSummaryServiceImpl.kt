/*
 * Exposes AI summary operations for one thread in a room. Most of them pack the room and thread
 * ids into request or post params and hand those to the AI summary repository. The combined view
 * instead merges the thread flow with the user app settings flow. It then joins that with a timer
 * flow, so nothing reaches the collector until the timer fires. No mutable state is shared between
 * calls.
 */
package com.galvano.spoch.main.domain.aiSummary

import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryRefreshResponse
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummary
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryPostParams
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryRequestParams
import com.galvano.spoch.main.data.aiSummary.repository.AiSummaryRepository
import com.galvano.spoch.main.data.thread.repositories.ThreadRepository
import com.galvano.spoch.main.data.userAppSetting.repositories.UserAppSettingsRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class AiSummaryServiceImpl @Inject constructor(
    private val threadRepository: ThreadRepository,
    private val userAppSettingsRepository: UserAppSettingsRepository,
    private val aiSummaryRepository: AiSummaryRepository,
) : AiSummaryService {
    override fun observeAiSummaryList(
        threadId: String,
        roomId: String,
    ): Flow<GalvanoResult<AiSummary>> {
        return aiSummaryRepository.getAiSummaries(
            AiSummaryRequestParams(
                roomId = roomId,
                threadId = threadId,
            ),
        )
    }

    /**
     * One-shot suspend call that sends the result id as currentResultId in the post params.
     */
    override suspend fun getAiSummaryById(
        threadId: String,
        roomId: String,
        resultId: String,
    ): Any?  =
        aiSummaryRepository.submitAiSummary(
            AiSummaryPostParams(
                roomId = roomId,
                threadId = threadId,
                currentResultId = resultId
            )
        )

    override fun observeAiSummaryCombined(
        threadId: String,
        roomId: String,
    ): Flow<GalvanoResult<ThreadAndUserAppSetting>> {
        val thread =
            threadRepository.getThread(
                roomId = roomId,
                threadId = threadId,
            )
        val userAppSettings = userAppSettingsRepository.getUserAppSettings()
        val combined =
            combine(thread, userAppSettings) { threadResult, userAppSettingsResult ->
                when {
                    // Data is emitted only when both sources are Success, and the status code
                    // comes from the thread result, so the settings status is dropped.
                    threadResult is GalvanoResult.Success && userAppSettingsResult is GalvanoResult.Success -> {
                        GalvanoResult.Success(
                            data =
                                ThreadAndUserAppSetting(
                                    threadResult.data,
                                    userAppSettingsResult.data,
                                ),
                            httpStatusCode = threadResult.httpStatusCode,
                        )
                    }

                    // A thread error wins over a settings error when both fail, and only the cause
                    // is carried over. If neither side is Success or Error, for example thread
                    // Success and settings Loading, the result is Loading.
                    threadResult is GalvanoResult.Error -> GalvanoResult.Error(threadResult.cause)

                    userAppSettingsResult is GalvanoResult.Error -> GalvanoResult.Error(userAppSettingsResult.cause)

                    else -> GalvanoResult.Loading()
                }
            }
        // Hold the combined result back as Loading until the delay flow has emitted.
        return combine(combined, delayFlow) { result, shouldEmit ->
            if (shouldEmit) result else GalvanoResult.Loading()
        }
    }

    /**
     * This is a cold flow, so every collection of the combined flow starts its own one-second
     * wait. Combine emits nothing until each input has emitted once, so the first result arrives
     * about 1000 ms after collection begins.
     */
    private val delayFlow: Flow<Boolean> =
        flow {
            delay(1000)
            emit(true)
        }

    override fun refreshAiSummary(
        threadId: String,
        roomId: String,
        currentResultId: String,
    ): Flow<GalvanoResult<AiSummaryRefreshResponse>> {
        // Unlike observeAiSummaryList, this posts the current result id and returns the
        // repository's refresh response flow unchanged.
        return aiSummaryRepository.postAiSummary(
            params =
                AiSummaryPostParams(
                    roomId = roomId,
                    threadId = threadId,
                    currentResultId = currentResultId,
                ),
        )
    }
}

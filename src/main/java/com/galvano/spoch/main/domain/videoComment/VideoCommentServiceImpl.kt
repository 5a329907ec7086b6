/*
 * Assembles the data a video comment view needs from three repositories. The settings call
 * forwards the repository flow directly. The combined call first merges the thread flow and the
 * user app settings flow into a ThreadAndUserAppSetting result. It then merges that with the
 * comment flow into CommentAndThreadData, so each new emission from any source produces a fresh
 * combined result.
 */
package com.galvano.spoch.main.domain.videoComment

import com.galvano.spoch.main.data.comment.repository.CommentRepository
import com.galvano.spoch.main.data.thread.repositories.ThreadRepository
import com.galvano.spoch.main.data.userAppSetting.repositories.UserAppSettingsRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.domain.aiSummary.ThreadAndUserAppSetting
import com.galvano.spoch.main.domain.videoComment.resources.CommentAndThreadData
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class VideoCommentServiceImpl @Inject constructor(
    private val userAppSettingsRepository: UserAppSettingsRepository,
    private val threadRepository: ThreadRepository,
    private val commentRepository: CommentRepository
): VideoCommentService {
    // Get user app settings
	override fun getUserAppSettings(): Flow<GalvanoResult<UserAppSettings?>> = userAppSettingsRepository.getUserAppSettings()

    // Get thread
    // Get User app settings
    // Put the responses together

    // Get comment
    // Pair everything together
    override fun getCommentWithThreadAndUserAppSettings(teamId: String, threadId: String, commentId: String): Flow<GalvanoResult<CommentAndThreadData?>> {
        val threadFlow = threadRepository
            .getThread(teamId, threadId)

        val userAppSettingsFlow = userAppSettingsRepository
            .getUserAppSettings()

        // combine emits only after both flows have produced a value, and then again on each later
        // value. A Success needs both sides to succeed. Otherwise a thread error wins over a
        // settings error, and anything else becomes Loading; for example, thread Success with
        // settings still Loading gives Loading.
        val threadAndSettingsFlow = combine(threadFlow, userAppSettingsFlow) { threadResult, userAppSettingsResult ->
            if (threadResult is GalvanoResult.Success && userAppSettingsResult is GalvanoResult.Success) {
                // The status code comes from the thread result, and the settings status code is
                // dropped.
                GalvanoResult.Success(
                    data = ThreadAndUserAppSetting(threadResult.data!!, userAppSettingsResult.data!!),
                    httpStatusCode = threadResult.httpStatusCode
                )
            } else if(threadResult is GalvanoResult.Error){
                GalvanoResult.Error(cause = threadResult.cause)
            } else if(userAppSettingsResult is GalvanoResult.Error) {
                GalvanoResult.Error(cause = userAppSettingsResult.cause)
            } else {
                GalvanoResult.Loading()
            }
        }

        val commentFlow = commentRepository
            .getComment(threadId = threadId, commentId = commentId)

        // The same rules apply one level up: a thread or settings error is reported before a
        // comment error, and the result carries the thread's status code.
        return combine(threadAndSettingsFlow, commentFlow) { threadAndSettingsResult, commentResult ->
            if (threadAndSettingsResult is GalvanoResult.Success && commentResult is GalvanoResult.Success) {
                GalvanoResult.Success(
                    data = CommentAndThreadData(commentResult.data!!, threadAndSettingsResult.data!!),
                    httpStatusCode = threadAndSettingsResult.httpStatusCode
                )
            } else if(threadAndSettingsResult is GalvanoResult.Error){
                GalvanoResult.Error(cause = threadAndSettingsResult.cause)
            } else if(commentResult is GalvanoResult.Error) {
                GalvanoResult.Error(cause = commentResult.cause)
            } else {
                GalvanoResult.Loading()
            }
        }
    }
}

/*
 * Defines the video comment contract: fetching the user's app settings alone, or fetching a
 * comment together with its thread and those settings, each as a flow of results.
 */
package com.galvano.spoch.main.domain.videoComment

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.domain.videoComment.resources.CommentAndThreadData
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import kotlinx.coroutines.flow.Flow

interface VideoCommentService {
	fun getUserAppSettings(): Flow<GalvanoResult<UserAppSettings?>>
	fun getCommentWithThreadAndUserAppSettings(teamId: String, threadId: String, commentId: String): Flow<GalvanoResult<CommentAndThreadData?>>
}

/*
 * Loads the comment, its thread and the user's app settings for the ids held in the UI state, and
 * mirrors each emitted result into resultStatus. Errors become a localized message: HTTP 403 and
 * 404 map to the data-error string, network failures to the no-connection string, and anything
 * else to the common string. On success, the thread video's annotation list is overwritten in
 * place with the comment's annotations. Thread, comment and settings are then published together.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.R
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors.NetworkError
import com.galvano.spoch.main.data.utils.galvanoResult.httpErrors.HttpError
import com.galvano.spoch.main.utils.ResultStatus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun VideoCommentPreviewViewModel.getCommentAndThreadData() {
    viewModelScope.launch {
        // roomId is passed as teamId. commentId!! throws NullPointerException if the bundle
        // carried no comment_id or the state has not yet received it.
        commentService.getCommentWithThreadAndUserAppSettings(
            threadId = uiState.value.videoEditorParams.threadId,
            teamId = uiState.value.videoEditorParams.roomId,
            commentId = uiState.value.commentId!!
        ).collect { result ->
            when(result) {
                is GalvanoResult.Error -> {
                    val application = getApplication<Application>()
                    val message = when(val cause = result.cause) {
                        is HttpError -> {
                            // For example, statusCode 404 yields the data-error string, while 500
                            // falls through to the common message.
                            if (cause.statusCode == 403 || cause.statusCode == 404) {
                                application.resources.getString(R.string.errorMsg__error_getting_data)
                            } else
                                application.resources.getString(R.string.errorMsg_common)
                        }
                        is NetworkError -> {
                            application.resources.getString(R.string.errorMsg_no_internet_connection)
                        }
                        else -> {
                            application.resources.getString(R.string.errorMsg_common)
                        }
                    }
                    // update is atomic, so only resultStatus changes and the other fields keep
                    // their current values.
                    viewModelScope.launch {
                        mutableUiState.update { state ->
                            state.copy(
                                resultStatus = ResultStatus.Error(errorMessage = message)
                            )
                        }
                    }
                }
                is GalvanoResult.Loading -> {
                    // Loading stays visible until a later Success or Error emission replaces it.
                    mutableUiState.update { state ->
                        state.copy(
                            resultStatus = ResultStatus.Loading
                        )
                    }
                }
                is GalvanoResult.Success -> {
                    // A Success payload is required to be non-null; a null one throws here inside
                    // the coroutine.
                    val data = result.data!!
                    val comment = data.comment
                    val thread = data.threadAndUserAppSetting.thread
                    val userAppSetting = data.threadAndUserAppSetting.userAppSettings
                    // Replace the thread video's annotations with the comment's annotations
                    thread.threadContentVideo.annotations.items.clear()
                    // The list is mutated in place, so any other holder of this same thread object
                    // also sees the comment's annotations.
                    thread.threadContentVideo.annotations.items.addAll(
                        comment.annotations.items
                    )

                    // Data and Success are set in one copy, so observers never see Success with
                    // stale thread or comment fields.
                    viewModelScope.launch {
                        mutableUiState.update { state ->
                            state.copy(
                                thread = thread,
                                comment = comment,
                                userAppSettings = userAppSetting,
                                resultStatus = ResultStatus.Success,
                            )
                        }
                    }
                }
            }
        }
    }
}

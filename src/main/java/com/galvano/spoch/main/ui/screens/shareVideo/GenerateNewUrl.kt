/*
 * Requests a share link for the current thread and room from the share service and turns each
 * emitted result into UI state and events. Loading and Success set resultStatus directly, and an
 * error is first mapped to a localized message before it is stored. On success, the link is sent
 * through the event channel as a copy or email event, depending on the chosen method. An analytics
 * event of the matching type is then logged with the thread id, the link and the current toggle
 * values. fragmentArgs must already be set on the view model before this runs.
 */
package com.galvano.spoch.main.ui.screens.shareVideo

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.galvano.spoch.R
import com.galvano.spoch.main.data.threadShare.remoteDataSource.ThreadShareResource
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors.NetworkError
import com.galvano.spoch.main.data.utils.galvanoResult.httpErrors.HttpError
import com.galvano.spoch.main.ui.screens.shareVideo.analytics.BaseShareVideoAnalyticsManager
import com.galvano.spoch.main.utils.ResultStatus
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun ShareVideoViewModel.generateNewUrl(
    copyAnnotation: Boolean,
    oneTimeDownloadLimit: Boolean,
    method: ShareMethod,
) {
    viewModelScope.launch {
        // The one-time flag is inverted here, so true means multiple downloads are disabled. Both
        // !! operators throw if fragmentArgs has not been assigned.
        shareVideoService.shareVideo(
            threadId = fragmentArgs!!.threadId,
            roomId = fragmentArgs!!.roomId,
            includeAnnotations = copyAnnotation,
            multipleDownloadEnabled = !oneTimeDownloadLimit
        ).collect { result ->
            when (result) {
                is GalvanoResult.Error -> {
                    // Maps the failure cause to a user message. Any HTTP status other than 403 or
                    // 404, and any cause that is neither HttpError nor NetworkError, gets the
                    // generic share error.
                    val resourceString = when (result.cause) {
                        is HttpError -> {
                            // For example, a 403 and a 404 both show the same thread-expired
                            // message.
                            when (result.cause.statusCode) {
                                403 -> getApplication<Application>().resources.getString(R.string.error_thread_expired)
                                404 -> getApplication<Application>().resources.getString(R.string.error_thread_expired)
                                else -> getApplication<Application>().resources.getString(R.string.error_share_thread)
                            }
                        }

                        is NetworkError -> getApplication<Application>().resources.getString(R.string.error_network)
                        else -> getApplication<Application>().resources.getString(R.string.error_share_thread)
                    }
                    viewModelScope.launch {
                        uiState.update {
                            it.copy(resultStatus = ResultStatus.Error(errorMessage = resourceString))
                        }
                    }
                }

                is GalvanoResult.Loading -> {
                    uiState.update {
                        it.copy(resultStatus = ResultStatus.Loading)
                    }
                }

                is GalvanoResult.Success -> {
                    uiState.update {
                        it.copy(resultStatus = ResultStatus.Success)
                    }

                    // The cast throws ClassCastException if the success data is of another type.
                    val resource = result.data as ThreadShareResource

                    val baseAnalytics: BaseShareVideoAnalyticsManager = analyticsManager
                    // The logged flags are read from the current UI state, not from the arguments
                    // passed to this call.
                    val canCopyAnnotation = state.value.canCopyAnnotation
                    val oneTimeDownloadLimit = state.value.oneTimeDownloadLimit

                    when (method) {
                        ShareMethod.COPY_TO_CLIPBOARD -> {
                            // The channel has no buffer, so send suspends until the screen
                            // collects the event. Launching it separately lets the analytics
                            // logging below run without waiting.
                            viewModelScope.launch {
                                eventChannel.send(ShareEvent.CopyUrl(resource.url))
                            }
                            // The event is logged only when fragmentArgs and its threadId are both
                            // non-null.
                            fragmentArgs?.threadId?.let { threadId ->
                                baseAnalytics._analyticsLogger.logEventWithBundle(
                                    type = AnalyticsEventType.ShareVideoByCopyUrl,
                                    bundle = baseAnalytics.buildAnalyticsBundle(
                                        threadId = threadId,
                                        url = resource.url,
                                        includeTags = canCopyAnnotation,
                                        isOneTimeDownload = oneTimeDownloadLimit
                                    )
                                )
                            }
                        }

                        // Works like the clipboard branch, but emits an email event and logs the
                        // email event type.
                        ShareMethod.SEND_EMAIL -> {
                            viewModelScope.launch {
                                eventChannel.send(ShareEvent.EmailUrl(resource.url))
                            }
                            fragmentArgs?.threadId?.let { threadId ->
                                baseAnalytics._analyticsLogger.logEventWithBundle(
                                    type = AnalyticsEventType.ShareVideoByEmail,
                                    bundle = baseAnalytics.buildAnalyticsBundle(
                                        threadId = threadId,
                                        url = resource.url,
                                        includeTags = canCopyAnnotation,
                                        isOneTimeDownload = oneTimeDownloadLimit
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

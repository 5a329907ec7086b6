/*
 * Holds the state for adding a comment to a video thread. getThreadVideo fetches the thread
 * through RoomService and, on success, derives the video sources, frame timing, editor params, a
 * comment draft and an annotation store from it. Progress is reported through shared status flows,
 * and dataLoadingStatusFlow merges the pause-timer and thread statuses into one status for the
 * screen. The inner handlers receive the app-settings fetch and the comment post. A post should
 * only complete after a thread load has succeeded, because its success path deletes the draft that
 * the load creates.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.media.base.TimeDigitizer
import com.galvano.media.base.dataModels.VideoSource
import com.galvano.media.base.storage.ControllerStorage
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.core.LoggedInUserSession
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.main.ui.common.ActivityResultService
import com.galvano.spoch.main.ui.screens.videoPlayer.util.getVideoSources
import com.galvano.spoch.main.ui.screens.videoPlayer.util.populateParams
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.VideoEventManager
import com.galvano.spoch.main.utils.DeviceOrientationListener
import com.galvano.spoch.main.utils.ResultStatus
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger
import com.galvano.spoch.models.comment.Comment
import com.galvano.spoch.models.customs.VideoEditorParams
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.tags.refactor.TagBase
import com.galvano.spoch.models.tags.application.TagInfoCollection
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.videos.annotations.AnnotationsDatabase
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet
import com.galvano.spoch.models.videos.draft.ThreadDraft
import com.galvano.spoch.models.videos.draft.ThreadDraftMode
import com.galvano.spoch.networks.services.RoomService
import com.galvano.spoch.utils.VideoComponentSubjectImplement
import com.galvano.spoch.utils.videos.VideoUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddVideoCommentViewModel @Inject constructor(
    val userTeamRepository: UserTeamRepository,
    @LoggedInUserSession val userSession: UserSession,
    private val selectedTeamManager: SelectedTeamManager,
    val videoUtil: VideoUtil,
    val analyticsLogger: FirebaseAnalyticsLogger,
    val deviceInfo: DeviceInfo,
    val orientationListener: DeviceOrientationListener,
    val controllerStorage: ControllerStorage,
    private val videoEventManager: VideoEventManager,
    val activityResultService: ActivityResultService,
    application: Application
) : AndroidViewModel(application) {
    var appSettings: UserAppSettings? = null

    var annotationsDatabase: AnnotationsDatabase? = null
    var isAnnotating = false

    var isSeekingEnabled = false

    var isChecked = false

    var isDraftLoaded = false

    var canvasAnnotation: CanvasAnnotation? = null
    var threadDraft: ThreadDraft? = null

    var resultBundle: Bundle? = null
    /**
     * Stays null until a thread load succeeds, and so do threadDraft and annotationsDatabase.
     */
    var timeDigitizer: TimeDigitizer? = null

    var thread: Thread? = null // current thread

    // Flows for different aspects of the UI state
    private val _uiState = MutableStateFlow(VideoCommentUiState())
    val uiState = _uiState.asStateFlow()

    private val _pauseTimerStatus = MutableSharedFlow<ResultStatus>()
    private val _threadStatus = MutableSharedFlow<ResultStatus>()
    private val _commentStatus = MutableSharedFlow<ResultStatus>()
    /**
     * Only comment-mode loads emit here, so they never feed dataLoadingStatusFlow.
     */
    val commentStatus: SharedFlow<ResultStatus> = _commentStatus.asSharedFlow()

    val videoComponentSubject = VideoComponentSubjectImplement()

    /**
     * combine emits nothing until both sources have emitted at least once. All-Success is tested
     * before any-Error, so pause Success with thread Loading gives Loading, and an Error on either
     * side gives Error.
     */
    val dataLoadingStatusFlow: Flow<ResultStatus> = combine(
        _pauseTimerStatus,
        _threadStatus
    ) { pauseTimerStatus, threadStatus ->
        val statuses = listOf(pauseTimerStatus, threadStatus)

        when {
            statuses.all { it is ResultStatus.Success } -> ResultStatus.Success
            statuses.any { it is ResultStatus.Error } -> ResultStatus.Error()
            else -> ResultStatus.Loading
        }
    }

    val annotationChanges = AnnotationChangeSet()

    /**
     * Filled in place by populateParams when a thread load succeeds, rather than replaced.
     */
    var editorParams: VideoEditorParams = VideoEditorParams()

    var threadVideoSources: List<VideoSource> = emptyList()

    val tagInfos = TagInfoCollection<TagBase>()

    /**
     * New for each ViewModel instance, so it stays fixed for the screen's lifetime.
     */
    val sessionId = UUID.randomUUID().toString()

    var selectedPosition = -1L

    // functions for loading the data
    fun getThreadVideo(roomId: String, threadId: String, isComment: Boolean) {
        // isComment sends this load's statuses to the public comment flow instead of the thread
        // flow behind dataLoadingStatusFlow.
        val statusFlow = if (isComment) _commentStatus else _threadStatus

        viewModelScope.launch {
            statusFlow.emit(ResultStatus.Loading)
        }

        // The handler keeps the thread delivered to onNext in its own field and uses it in
        // onSuccess. The outer thread property is set only on success.
        RoomService.fetchThreadWithHeaders(roomId, threadId, object :
            NetworkResultHandler<Void, Thread, RetrofitException> {
            private var thread: Thread? = null

            override fun onNext(thread: Thread?): Void? {
                this.thread = thread
                return null
            }

            override fun onError(e: RetrofitException?): Void? {
                viewModelScope.launch {
                    statusFlow.emit(ResultStatus.Error())
                }
                return null
            }

            override fun onSuccess(): Void? {
                // Requires onNext to have delivered a non-null thread, or this throws.
                val thread = this.thread!!
                this@AddVideoCommentViewModel.thread = thread
                threadVideoSources =
                    getVideoSources(thread)

                // initialize the timeDigitizer
                timeDigitizer = TimeDigitizer(
                    threadVideoSources.first().fps
                )

                // populate the editor params
                populateParams(editorParams, this@AddVideoCommentViewModel.thread!!)

                // draft
                threadDraft = ThreadDraft(
                    userSession.userId,
                    selectedTeamManager.getTeamResource().id,
                    thread.id,
                    ThreadDraftMode.Comment
                )

                // Built after timeDigitizer because it is given that instance for the thread's
                // stored annotations.
                annotationsDatabase =
                    AnnotationsDatabase(
                        thread.threadContentVideo.annotations,
                        timeDigitizer
                    )

                // Success is emitted last, so collectors react only after every derived field
                // above is set.
                viewModelScope.launch {
                    statusFlow.emit(ResultStatus.Success)
                }
                return null
            }

        }, true)
    }

    fun loadViewModel() {
        viewModelScope.launch {
            // update replaces the whole state with a fresh default instead of copying it, so any
            // earlier error or posted flag is cleared.
            _uiState.update { VideoCommentUiState(isLoading = true) }
        }
    }

    fun emitPauseTimerLoading() {
        viewModelScope.launch {
            _pauseTimerStatus.emit(ResultStatus.Loading)
        }
    }

    /**
     * Feeds _pauseTimerStatus, the second input of dataLoadingStatusFlow. The settings arrive in
     * onNext and are kept in appSettings. emitPauseTimerLoading sets the Loading state before this
     * handler reports a result.
     */
    inner class PauseTimerSettingsHandler :
        NetworkResultHandler<Void, UserAppSettings, RetrofitException> {
        override fun onError(e: RetrofitException?): Void? {
            viewModelScope.launch {
                _pauseTimerStatus.emit(ResultStatus.Error())
            }
            return null
        }

        override fun onNext(settings: UserAppSettings?): Void? {
            // Store settings locally
            appSettings = settings
            return null
        }

        override fun onSuccess(): Void? {
            viewModelScope.launch {
                _pauseTimerStatus.emit(ResultStatus.Success)
            }
            return null
        }
    }

    /**
     * On success, hands the posted comment back through resultBundle, then clears the draft and
     * marks the UI as posted.
     */
    inner class PostVideoCommentHandler : NetworkResultHandler<Void, Comment, RetrofitException> {
        private var comment: Comment? = null

        override fun onError(e: RetrofitException?): Void? {
            viewModelScope.launch {
                // Replaces the state with a fresh default plus isError, which also clears
                // isLoading.
                _uiState.update { VideoCommentUiState(isError = true) }
            }
            return null
        }

        override fun onNext(comment: Comment?): Void? {
            this.comment = comment
            return null
        }

        override fun onSuccess(): Void? {
            // Insert the video comment into the result bundle
            resultBundle?.putSerializable("EXTRA_VIDEO_COMMENT", comment)
            // Throws unless a thread load has succeeded, since threadDraft is only created there.
            threadDraft!!.deleteFromStorage()
            viewModelScope.launch {
                _uiState.update { VideoCommentUiState(isCommentPosted = true) }
            }
            return null
        }
    }
}

/*
 * Loads a thread's video data and the user's app settings for a video preview screen, and reports
 * each load's progress as ResultStatus values on shared flows. Each load picks one of two flows by
 * a boolean flag: a standalone status flow, or one of the two flows that feed combinedStatusFlow.
 * The network callbacks first store results in the view model's mutable fields, then emit Success,
 * so collectors can read those fields once Success arrives. The arguments Bundle must be set
 * before loadThreadVideoFromArguments is called.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.preview

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.media.base.TimeDigitizer
import com.galvano.media.base.storage.ControllerStorage
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository
import com.galvano.spoch.main.ui.screens.videoPlayer.util.findCanvasCreatorWrapper
import com.galvano.spoch.main.ui.screens.videoPlayer.util.findFirstMatchingStart
import com.galvano.spoch.main.ui.screens.videoPlayer.util.getVideoSources
import com.galvano.spoch.main.ui.screens.videoPlayer.util.mapCanvasFlagsByTime
import com.galvano.spoch.main.ui.screens.videoPlayer.util.populateParams
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.VideoEventManager
import com.galvano.spoch.main.utils.DeviceOrientationListener
import com.galvano.spoch.main.utils.ResultStatus
import com.galvano.spoch.models.customs.VideoEditorParams
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.networks.services.RoomService
import com.galvano.spoch.networks.services.UserService
import com.galvano.spoch.utils.VideoComponentSubjectImplement
import com.galvano.spoch.utils.videos.callback.SourceType
import com.galvano.media.base.dataModels.VideoSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Hilt supplies the injected collaborators and the Application.
 */
@HiltViewModel
class VideoPreviewViewModel @Inject constructor(
    val controllerStorage: ControllerStorage,
    val userTeamRepository: UserTeamRepository,
    val orientationListener: DeviceOrientationListener,
    val videoEventManager: VideoEventManager,

    application: Application
) : AndroidViewModel(application) {

    var arguments: Bundle? = null
    var loadError: Exception? = null

    /**
     * These flows have no replay or buffer, so an emit made while nobody is collecting is dropped
     * rather than delivered later.
     */
    val pauseStatusFlow = MutableSharedFlow<ResultStatus>()
    val threadStatusFlow = MutableSharedFlow<ResultStatus>()

    // Success only when both loads succeeded, Error if either failed, otherwise Loading
    val combinedStatusFlow: Flow<ResultStatus> = pauseStatusFlow.combine(threadStatusFlow) { pauseStatus, threadStatus ->
        when {
            // combine emits nothing until both source flows have emitted at least once, so a
            // screen that starts only one of the two loads never sees a combined value.
            pauseStatus is ResultStatus.Success && threadStatus is ResultStatus.Success -> ResultStatus.Success
            pauseStatus is ResultStatus.Error || threadStatus is ResultStatus.Error -> ResultStatus.Error()
            else -> ResultStatus.Loading
        }
    }

    /**
     * Written only internally and exposed read-only through pauseTimerStatus; threadVideoFlow
     * below is handled the same way.
     */
    private val pauseTimerFlow = MutableSharedFlow<ResultStatus>()
    val pauseTimerStatus = pauseTimerFlow.asSharedFlow()
    private val threadVideoFlow = MutableSharedFlow<ResultStatus>()
    val threadVideoStatus = threadVideoFlow.asSharedFlow()

    var userAppSettings: UserAppSettings? = null
    var sourceType: SourceType? = null
    var thread: Thread? = null

    var isReady = true
    var isPaused: Boolean = false

    val componentSubject = VideoComponentSubjectImplement()
    var editorParams = VideoEditorParams()

    var playbackPosition: Long = -1

    var videoSources: List<VideoSource> = emptyList()
    var timeDigitizer: TimeDigitizer? = null
    /**
     * Star-projected because it holds whatever mapCanvasFlagsByTime returns for the current
     * thread's captions.
     */
    var annotationMap: Map<*, *> = emptyMap<Any?, Any?>()

    /**
     * The value is written to the Bundle only when arguments is set, but it always goes to
     * editorParams. A later successful thread load can overwrite it when findFirstMatchingStart
     * returns a value.
     */
    fun setStartPosition(startPosition: Long) {
        arguments?.let {
            it.putLong("StartPosition", startPosition)
        }
        editorParams.startPosition = startPosition
    }

    /**
     * Requires arguments to hold string values for "room_id" and "thread_id"; if either is absent,
     * the !! operators throw a NullPointerException before any request is made.
     */
    fun loadThreadVideoFromArguments() {

        val thisArguments = arguments!!
        val roomId = thisArguments.getString("room_id")!!
        val threadId = thisArguments.getString("thread_id")!!

        getThreadVideo(roomId, threadId, true)
    }

    fun getThreadVideo(roomId: String, threadId: String, isLastFetch: Boolean) {
        // Standalone status flow, or the one feeding the combined status
        val thisFlow = if (isLastFetch) threadVideoFlow else threadStatusFlow

        viewModelScope.launch {
            thisFlow.emit(ResultStatus.Loading)
        }

        // The handler keeps the Thread from onNext in its own field, and onSuccess reads it with
        // !!, so onNext must run before onSuccess or the load throws.
        val objVar = object : NetworkResultHandler<Void, Thread, RetrofitException> {
            private var thread: Thread? = null

            override fun onNext(item: Thread): Void? {
                thread = item
                return null
            }

            // Errors are stored in loadError for the screen to read, and only the flow chosen for
            // this call reports them.
            override fun onError(e: RetrofitException): Void? {
                viewModelScope.launch {
                    loadError = e
                    thisFlow.emit(ResultStatus.Error())
                }
                return null
            }

            override fun onSuccess(): Void? {
                val capturedThread = thread!!

                this@VideoPreviewViewModel.thread = capturedThread

                videoSources = getVideoSources(capturedThread)

                // The frame rate comes from the first video source only; first() throws on an
                // empty source list.
                timeDigitizer = TimeDigitizer(videoSources.first().fps)

                val threadVideo = capturedThread.threadContentVideo
                val annotations = threadVideo.annotations
                val captions = annotations.items

                annotationMap = mapCanvasFlagsByTime(timeDigitizer!!, captions)

                val thisParams = editorParams
                populateParams(thisParams, capturedThread)

                // A non-null match overrides any start position set earlier, for example through
                // setStartPosition, after conversion to Long milliseconds or whatever unit the
                // helper returns.
                val firstMatchingStart = findFirstMatchingStart(thisParams, timeDigitizer!!, capturedThread)
                if (firstMatchingStart != null){
                    thisParams.startPosition = firstMatchingStart.toLong()
                }

                val canvasCreator = findCanvasCreatorWrapper(thisParams, capturedThread)
                // A found canvas creator becomes the active filter and turns pen mode on; with
                // none, the earlier filter and pen state are kept.
                if (canvasCreator != null) {
                    thisParams.filterCreator = canvasCreator
                    thisParams.isPenSelected = true
                }

                // Success is emitted only after thread, videoSources, timeDigitizer, annotationMap
                // and editorParams are all assigned.
                viewModelScope.launch {
                    thisFlow.emit(ResultStatus.Success)
                }
                return null
            }
        }

        RoomService.fetchThreadWithHeaders(roomId, threadId, objVar, true)
    }

    fun getPauseTimerSettings(isPauseTimer: Boolean) {
        // Standalone status flow, or the one feeding the combined status
        val thisFlow = if (isPauseTimer) pauseTimerFlow else pauseStatusFlow

        viewModelScope.launch {
            thisFlow.emit(ResultStatus.Loading)
        }

        // onNext stores the settings straight into userAppSettings, and onSuccess emits Success
        // without checking that any settings arrived.
        val resultFromSettings = object : NetworkResultHandler<Void, UserAppSettings, RetrofitException> {

            override fun onError(e: RetrofitException): Void? {
                viewModelScope.launch {
                    loadError = e
                    thisFlow.emit(ResultStatus.Error())
                }
                return null
            }

            override fun onNext(item: UserAppSettings): Void? {
                userAppSettings = item
                return null
            }

            override fun onSuccess(): Void? {
                viewModelScope.launch {
                    thisFlow.emit(ResultStatus.Success)
                }
                return null
            }
        }

        UserService.loadAppSettings(resultFromSettings)
    }
}

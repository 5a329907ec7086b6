/*
 * Backs the AI summary panel of the video player. It loads and polls the summary, refreshes and
 * exports it, and records which summary items the user has opened. Screen state goes out through
 * StateFlows for the video player, the summary UI and the selected item, while dialogs and
 * one-shot actions go out through a SharedFlow of AiSummaryEvent. setAiSummaryStatus,
 * refreshAiSummary and exportFile read the room and thread ids from videoPlayerState and throw
 * IllegalStateException when either is null, and start stores the screen arguments in that state
 * before calling setAiSummaryStatus. Each service result is a GalvanoResult whose Error, Loading
 * and Success cases become state updates, analytics calls or events.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galvano.media.base.storage.ControllerStorage
import com.galvano.spoch.R
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.core.LoggedInUserSession
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryError
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryErrorCode
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryErrorResponse
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryStatus
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository
import com.galvano.spoch.main.data.userTutorial.repositories.UserTutorialRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors.NetworkError
import com.galvano.spoch.main.data.utils.galvanoResult.httpErrors.HttpError
import com.galvano.spoch.main.domain.aiSummary.AiSummaryImageDownloadImageService
import com.galvano.spoch.main.domain.aiSummary.AiSummaryService
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics.AiSummaryAnalyticsManager
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics.BaseAiSummaryAnalyticsManager
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryEvent
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.AiSummaryUiState
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.VideoPlayerUiState
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoPlayerArguments
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.VideoEventManager
import com.galvano.spoch.main.utils.DeviceOrientationListener
import com.galvano.spoch.models.videos.annotations.CalloutAnnotation
import com.galvano.spoch.utils.VideoComponentSubjectImplement
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt builds this with injected services, and app is handed to AndroidViewModel and used here to
 * resolve the toast strings.
 */
@HiltViewModel
class AiSummaryViewModel @Inject constructor(
    private val aiSummaryService : AiSummaryService,
    private val userTeamRepository: UserTeamRepository,
    val orientationListener: DeviceOrientationListener,
    val controllerStorage : ControllerStorage,
    val deviceInfo: DeviceInfo,
    val meetingModeService : MeetingModeService,
    private val imageDownloadService : AiSummaryImageDownloadImageService,
    val videoEventManager : VideoEventManager,
    private val userTutorialRepository : UserTutorialRepository,
    val analyticsManager: AiSummaryAnalyticsManager,
    @LoggedInUserSession userSession : UserSession,
    app: Application,
) : AndroidViewModel(app) {

    /**
     * An empty string means no item is selected, and only setSelectedItemId changes it.
     */
    private val mutableSelectedItemId = MutableStateFlow("")
    val selectedItemId = mutableSelectedItemId.asStateFlow()

    /**
     * Holds summaryId values, not item ids, of items already reported to analytics, so each
     * summary is tracked at most once for the life of this ViewModel.
     */
    val mutableSeenItemIds = MutableStateFlow(setOf<String>())
    val seenItemIds = mutableSeenItemIds.asStateFlow()

    /**
     * Has no replay and no buffer, so an event emitted while nothing collects it is dropped rather
     * than delivered later.
     */
    private val eventFlow = MutableSharedFlow<AiSummaryEvent>()
    private val mutableVideoPlayerState = MutableStateFlow(VideoPlayerUiState())
    private val mutableUiState = MutableStateFlow(AiSummaryUiState())
    val events = eventFlow.asSharedFlow()
    val videoPlayerState = mutableVideoPlayerState.asStateFlow()
    val uiState = mutableUiState.asStateFlow()
    var isSettingsVisible = false
    val videoComponentSubject = VideoComponentSubjectImplement()
    private var isSummaryLoadPending = true
    private var isThreadLoadPending = true
    var hasRefreshed = false
    var isPaused = false

    /**
     * The strings are resolved once at construction, so they keep the language the app had when
     * the ViewModel was created.
     */
    val toastMessages = listOf(
        app.getString(R.string.ai_summary_toast_language_support),
        app.getString(R.string.ai_summary_toast_capped_events),
        app.getString(R.string.ai_summary_toast_final_disclaimer)
    )

    /**
     * Starts at NO_SELECTED_INDEX, which is -1, meaning no index is chosen.
     */
    var selectedIndex = NO_SELECTED_INDEX
    private var lastUpdateTimestamp = TIMESTAMP_NOT_SET

    /**
     * Each error() call throws IllegalStateException before any coroutine starts, and after the
     * three checks Kotlin smart-casts the ids to non-null for the download call.
     */
    fun exportFile(
        fileName: String
    ) {
        val roomId = videoPlayerState.value.roomId.value
        val threadId = videoPlayerState.value.threadId.value
        val aiSummaryId = uiState.value.aiSummary?.result?.id

        if (roomId == null) {
            error("Room Id can not be null to export aiSummary")
        }

        if (threadId == null) {
            error("Thread Id can not be null to export aiSummary")
        }

        if (aiSummaryId == null) {
            error("Current Result Id can not be null to export aiSummary")
        }

        viewModelScope.launch {
            // A null emission and any non-HTTP error show the unknown error dialog. An HttpError
            // is reported to analytics with its status code and shows the export network dialog.
            imageDownloadService.downloadImage(fileName, roomId, threadId, aiSummaryId).collect { result ->
                if (result == null) {
                    mutableUiState.update { it.copy(isExporting = false) }
                    sendEvent(AiSummaryEvent.ShowUnknownErrorDialog(true))
                } else if (result is GalvanoResult.Error) {
                    mutableUiState.update { it.copy(isExporting = false) }
                    when (val error = result.cause) {
                        is HttpError -> {
                            // The analytics fields read the thread and summary result from state
                            // when the result arrives, not from the ids captured before the
                            // launch.
                            analyticsManager.trackExport(
                                mandatoryFields = BaseAiSummaryAnalyticsManager.MandatoryFields(
                                    threadId = videoPlayerState.value.thread!!.id,
                                    kptId = uiState.value.aiSummary!!.result!!.id,
                                ),
                                types = BaseAiSummaryAnalyticsManager.ExportTypes.PNG,
                                result = BaseAiSummaryAnalyticsManager.Result.Failure(
                                    httpCode = error.statusCode
                                )
                            )
                            sendEvent(AiSummaryEvent.ShowAiSummaryExportNetworkErrorDialog)
                        }

                        else -> sendEvent(AiSummaryEvent.ShowUnknownErrorDialog(true))
                    }
                } else if (result is GalvanoResult.Loading) {
                    // Loading turns the export indicator on, and every other outcome above and
                    // below turns it off again.
                    mutableUiState.update { it.copy(isExporting = true) }
                } else if (result is GalvanoResult.Success) {
                    analyticsManager.trackExport(
                        mandatoryFields = BaseAiSummaryAnalyticsManager.MandatoryFields(
                            threadId = videoPlayerState.value.thread!!.id,
                            kptId = uiState.value.aiSummary!!.result!!.id,
                        ),
                        types = BaseAiSummaryAnalyticsManager.ExportTypes.PNG,
                        result = BaseAiSummaryAnalyticsManager.Result.Success
                    )
                    mutableUiState.update { it.copy(isExporting = false) }
                    sendEvent(AiSummaryEvent.ExportAiSummaryImage(result.data!!))
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Keeps the screen's arguments (room, thread, source) and starts loading the thread and the
     * summary; the summary is then polled while it is loading or refreshing.
     */
    fun start(arguments: VideoPlayerArguments) {
        // The arguments are stored first because setAiSummaryStatus reads the room and thread ids
        // from the video player state straight away.
        mutableVideoPlayerState.update { it.copy(videoPlayerArguments = arguments) }
        setAiSummaryStatus(AiSummaryStatus.Loading)
    }

    /**
     * Exports the image of the current summary, named after the thread.
     */
    fun exportSummary() {
        // For thread id t1 the name is ai_summary_t1.png, and if the id is null, exportFile throws
        // before the name is used.
        exportFile("ai_summary_" + videoPlayerState.value.threadId.value + ".png")
    }

    /**
     * Looks in the keep items, then the problem items, then the try items, so a uniqueId found in
     * several lists resolves to the keep item. Returns an empty string when nothing matches or the
     * match has no summaryId.
     */
    fun findItemText(key: String): String {
        val state = uiState.value
        return (state.keepItems.value.firstOrNull { it.uniqueId == key }
            ?: state.problemItems.value.firstOrNull { it.uniqueId == key }
            ?: state.tryItems.value.firstOrNull { it.uniqueId == key })?.summaryId
            .orEmpty()
    }

    @Suppress("MoveVariableDeclarationIntoWhen")
    fun refreshAiSummary() {
        val roomId = videoPlayerState.value.roomId.value
        val threadId = videoPlayerState.value.threadId.value
        val aiSummaryId = uiState.value.aiSummary?.result?.id
        if (roomId == null) {
            error("Room Id cannot be null to refresh aiSummary")
        }

        if (threadId == null) {
            error("Thread Id cannot be null to refresh aiSummary")
        }

        if (aiSummaryId == null) {
            error("Current Result Id cannot be null to refresh aiSummary")
        }
        viewModelScope.launch {
            aiSummaryService.refreshAiSummary(threadId, roomId, aiSummaryId).collect { result ->
                if (result is GalvanoResult.Error) {
                    mutableUiState.update { it.copy(isUpdating = false) }
                    when (val error = result.cause) {
                        is HttpError -> {
                            // The failure analytics call carries the parsed first error code name,
                            // or null when the body cannot be parsed.
                            val message = result.message
                            analyticsManager.trackUpdate(
                                mandatoryFields = BaseAiSummaryAnalyticsManager.MandatoryFields(
                                    threadId = videoPlayerState.value.thread!!.id,
                                    kptId = uiState.value.aiSummary!!.result!!.id,
                                ),
                                result = BaseAiSummaryAnalyticsManager.Result.Failure(
                                    error.statusCode,
                                    parseFirstError(result.message)?.code?.name
                                ),
                            )
                            // The body is parsed as JSON and only its first error code picks the
                            // branch, so under 400 and 409 an unreadable body falls to the unknown
                            // error dialog.
                            when (error.statusCode) {
                                STATUS_CODE_BAD_REQUEST -> {
                                    when (parseFirstError(message)?.code) {
                                        AiSummaryErrorCode.MINIMUM_NOT_REACHED -> {
                                            mutableUiState.update {
                                                // Sets the same flag that the combined observer in
                                                // setAiSummaryStatus computes from the callout
                                                // annotations.
                                                it.copy(doesNotSatisfyMinimumCallOutLimit = true)
                                            }
                                            sendEvent(AiSummaryEvent.ShowMinimumNotReachedDialog)
                                        }

                                        // The dialog is sent first, and the state update then sets
                                        // the remaining refreshes to 0 while keeping the summary
                                        // itself.
                                        AiSummaryErrorCode.MAX_REFRESH_REACHED -> {
                                            sendEvent(AiSummaryEvent.ShowMaximumRefreshReachedDialog)
                                            mutableUiState.update {
                                                // After the refresh limit is hit, no refresh
                                                // remains.
                                                it.copy(aiSummary = it.aiSummary?.copy(remainingRefreshes = 0))
                                            }
                                        }

                                        // Clearing the result leaves the status and the other
                                        // summary fields as they were before the Loading pass
                                        // below.
                                        AiSummaryErrorCode.ALREADY_UP_TO_DATE -> {
                                            mutableUiState.update {
                                                it.copy(aiSummary = it.aiSummary?.copy(result = null))
                                            }
                                        }
                                        else -> sendEvent(AiSummaryEvent.ShowUnknownErrorDialog())
                                    }
                                    // Runs for every 400 outcome, unknown codes included, so the
                                    // state returns to Loading and a new polling loop and observer
                                    // start.
                                    setAiSummaryStatus(AiSummaryStatus.Loading)
                                }
                                STATUS_CODE_CONFLICT -> {
                                    when (parseFirstError(message)?.code) {
                                        AiSummaryErrorCode.REFRESH_IN_PROGRESS -> {
                                            sendEvent(AiSummaryEvent.ShowUpdateRunningDialog)
                                        }
                                        // Drops the rejected result from the summary before
                                        // loading restarts.
                                        AiSummaryErrorCode.INVALID_RESULT_ID -> {
                                            mutableUiState.update {
                                                it.copy(aiSummary = it.aiSummary?.copy(result = null))
                                            }
                                        }
                                        else -> sendEvent(AiSummaryEvent.ShowUnknownErrorDialog())
                                    }
                                    setAiSummaryStatus(AiSummaryStatus.Loading)
                                }
                                // Forbidden and not found only restart loading, and the observers
                                // started there show the deleted or access-lost dialog if their
                                // own requests get the same codes.
                                STATUS_CODE_FORBIDDEN,
                                STATUS_CODE_NOT_FOUND -> {
                                    setAiSummaryStatus(AiSummaryStatus.Loading)
                                }
                                else -> sendEvent(AiSummaryEvent.ShowUnknownErrorDialog())
                            }
                        }
                        is NetworkError -> {
                            sendEvent(AiSummaryEvent.ShowAiSummaryUpdateNetworkErrorDialog)
                        }
                        else -> sendEvent(AiSummaryEvent.ShowUnknownErrorDialog())
                    }
                } else if (result is GalvanoResult.Loading) {
                    // Loading turns the update indicator on, and every error and success outcome
                    // turns it off.
                    mutableUiState.update { it.copy(isUpdating = true) }
                } else if (result is GalvanoResult.Success) {
                    analyticsManager.trackUpdate(
                        mandatoryFields = BaseAiSummaryAnalyticsManager.MandatoryFields(
                            threadId = videoPlayerState.value.thread!!.id,
                            kptId = uiState.value.aiSummary!!.result!!.id,
                        ),
                        result = BaseAiSummaryAnalyticsManager.Result.Success,
                    )
                    // On success the settings screen is hidden and the status becomes Refreshing,
                    // which keeps the polling loop running while that status lasts.
                    mutableUiState.update { it.copy(isUpdating = false) }
                    sendEvent(AiSummaryEvent.ShowHideSettingsScreen(false))
                    setAiSummaryStatus(AiSummaryStatus.Refreshing)
                    // Set only here and never reset in this class.
                    hasRefreshed = true
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Emits in a new coroutine so callers need not suspend. emit waits while collectors are
     * active, and with none the event is lost.
     */
    fun sendEvent(event: AiSummaryEvent) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    /**
     * Each call starts its own two-second timer and earlier timers are not cancelled, so a newly
     * shown toast can be hidden by an older timer before two seconds pass.
     */
    fun dismissToast() {
        viewModelScope.launch {
            delay(2_000)
            mutableUiState.update { it.copy(showToast = false) }
        }
    }

    fun setSelectedItemId(itemId: String) {
        viewModelScope.launch {
            mutableSelectedItemId.update { itemId }
        }
        // The lookup reads uiState directly, so it does not wait for the selection update launched
        // above.
        val itemText = findItemText(itemId)
        if (itemText.isBlank()) return
        // Dedupes by summaryId, so two items sharing summaryId s1 give one analytics call, and any
        // later selection of either returns here.
        if (seenItemIds.value.contains(itemText)) return
        analyticsManager.trackRelatedScenes(
            mandatoryFields = BaseAiSummaryAnalyticsManager.MandatoryFields(
                threadId = videoPlayerState.value.thread!!.id,
                kptId = uiState.value.aiSummary!!.result!!.id,
            ),
            summaryId = itemText,
            route = BaseAiSummaryAnalyticsManager.Routes.UNDEFINED
        )
        val updatedSeenItemIds = seenItemIds.value + itemText
        mutableSeenItemIds.update { updatedSeenItemIds }
    }

    @Suppress("MoveVariableDeclarationIntoWhen")
    fun setAiSummaryStatus(status: AiSummaryStatus) {
        mutableUiState.update {
            it.copy(aiSummary = it.aiSummary?.copy(status = status))
        }
        val roomId = videoPlayerState.value.roomId.value
        val threadId = videoPlayerState.value.threadId.value

        // The ids are checked after the status update, so a throw here still leaves the new status
        // in uiState.
        if (roomId == null) {
            error("Room Id can not be null to Update aiSummary")
        }

        if (threadId == null) {
            error("Thread Id can not be null to Update aiSummary")
        }

        viewModelScope.launch {
            // Poll every 5 seconds while the summary is loading or refreshing; an error stops polling
            var isPolling = true
            while (isPolling) {
                // Reads the current uiState status on every pass, so changes made between passes
                // decide whether polling continues.
                if (uiState.value.status != AiSummaryStatus.Refreshing
                    && uiState.value.status != AiSummaryStatus.Loading
                ) {
                    isPolling = false
                } else {
                    // collect suspends until this flow completes, so each pass waits for the whole
                    // list request before the 5-second delay.
                    aiSummaryService.observeAiSummaryList(threadId, roomId)
                        .onEach { response ->
                            if (response is GalvanoResult.Success) {
                                val data = response.data
                                if (data?.status != AiSummaryStatus.Ready) return@onEach
                                aiSummaryService.getAiSummaryById(
                                    threadId = threadId,
                                    roomId = roomId,
                                    resultId = data.result!!.id
                                )
                            }
                        }
                        .collect {
                            if (it is GalvanoResult.Error) {
                                // Setting the flag does not stop the current collection, so the
                                // loop exits after the remaining emissions and one more 5-second
                                // delay.
                                isPolling = false
                                when (it.code) {
                                    // Code -1 maps to the network error dialog here, and the
                                    // combined observer below does the same.
                                    STATUS_CODE_DEFAULT -> sendEvent(AiSummaryEvent.ShowNetworkErrorDialog)
                                    STATUS_CODE_FORBIDDEN,
                                    STATUS_CODE_NOT_FOUND -> {
                                        sendEvent(AiSummaryEvent.ShowThreadDeletedOrAccessLostDialog)
                                    }
                                    else -> sendEvent(AiSummaryEvent.ShowUnknownErrorDialog(true))
                                }
                            } else if (it is GalvanoResult.Loading) {
                                // nothing to do while loading
                            } else if (it is GalvanoResult.Success) {
                                // This copies the current AiSummaryUiState, so only aiSummary and
                                // isNewSummary change. Other fields such as isExporting, isUpdating
                                // and doesNotSatisfyMinimumCallOutLimit keep their values. isNewSummary is (previous status
                                // Refreshing and new status Ready) or isNew == true, because &&
                                // binds tighter than ||. For example, Refreshing→Ready gives true,
                                // and Loading→Ready with isNew false gives false.
                                mutableUiState.update { state ->
                                    state.copy(
                                        aiSummary = it.data,
                                        showToast = state.status == AiSummaryStatus.Refreshing && it.data?.status == AiSummaryStatus.Ready || it.data?.isNew == true
                                    )
                                }
                            } else {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                }
                // The delay runs after every pass, including the pass that ends polling.
                delay(5000)
            }
        }

        // Runs separately from the polling loop and keeps collecting for as long as the service
        // flow emits.
        viewModelScope.launch {
            aiSummaryService.observeAiSummaryCombined(
                threadId = threadId,
                roomId = roomId
            ).collect { result ->
                when (result) {
                    is GalvanoResult.Error -> {
                        when (result.code) {
                            STATUS_CODE_DEFAULT -> {
                                sendEvent(AiSummaryEvent.ShowNetworkErrorDialog)
                            }
                            STATUS_CODE_FORBIDDEN,
                            STATUS_CODE_NOT_FOUND -> {
                                sendEvent(AiSummaryEvent.ShowThreadDeletedOrAccessLostDialog)
                            }
                            else -> sendEvent(AiSummaryEvent.ShowUnknownErrorDialog(true))
                        }
                    }
                    is GalvanoResult.Loading -> {
                        // nothing to do while loading
                    }
                    is GalvanoResult.Success -> {
                        // A Success with null data clears both the thread and userAppSettings.
                        mutableVideoPlayerState.update {
                            it.copy(
                                thread = result.data?.thread,
                                userAppSettings = result.data?.userAppSettings,
                            )
                        }
                        // Any null link in this chain gives a null count, which is treated as 0.
                        // For example, 9 callouts set doesNotSatisfyMinimumCallOutLimit to true
                        // and 10 callouts set it to false.
                        val count = result.data?.thread?.threadContentVideo?.annotations?.items?.filter {
                            it is CalloutAnnotation
                        }?.count()
                        mutableUiState.update {
                            it.copy(doesNotSatisfyMinimumCallOutLimit = (count ?: 0) < MINIMUM_CALLOUT_COUNT_LIMIT)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    companion object {
        private const val NO_SELECTED_INDEX = -1
        private const val TIMESTAMP_NOT_SET = -1L

        /**
         * Compared with GalvanoResult.Error.code, where it selects the network error dialog.
         */
        private const val STATUS_CODE_DEFAULT = -1
        private const val STATUS_CODE_BAD_REQUEST = 400
        private const val STATUS_CODE_FORBIDDEN = 403
        private const val STATUS_CODE_NOT_FOUND = 404
        private const val STATUS_CODE_CONFLICT = 409

        /**
         * A thread needs at least this many callout annotations, or the below-minimum flag is set.
         */
        private const val MINIMUM_CALLOUT_COUNT_LIMIT = 10

        /**
         * Only the first listed error is used. The result is null when the list is missing or
         * empty, or when the body is not valid JSON.
         */
        private fun parseFirstError(value: String): AiSummaryError? {
            // A new Gson instance is built on every call, and the safe calls turn a null parse
            // result or a missing list into a null error.
            return runCatching {
                Gson().fromJson(value, AiSummaryErrorResponse::class.java)?.aiSummaryErrors?.firstOrNull()
            }.getOrNull()
        }
    }
}

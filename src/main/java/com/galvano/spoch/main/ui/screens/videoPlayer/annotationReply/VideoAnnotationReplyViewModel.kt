/*
 * Drives the reply panel for one annotation on a video thread. loadThread must run first: it
 * stores the thread, its video sources, a frame digitizer built from the first source's fps, the
 * filled editor params and the starting privacy setting. As playback moves, updateReplyButtonState
 * sends the current frame to videoComponentSubject and publishes a styled button label. Fetched
 * replies are merged into the list state, reply models are turned into drawable annotations, and
 * count and visibility changes go out through EventBus and videoEventManager. Lasting state lives
 * in two StateFlows, and one-off events go through SharedFlows.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.api.client.repackaged.com.google.common.base.Strings
import com.galvano.media.base.TimeDigitizer
import com.galvano.media.base.dataModels.VideoSource
import com.galvano.media.base.storage.ControllerStorage
import com.galvano.spoch.R
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService
import com.galvano.spoch.main.ui.common.ActivityResultService
import com.galvano.spoch.main.ui.common.ClickGuard
import com.galvano.spoch.main.ui.common.ResultHandler
import com.galvano.spoch.main.ui.screens.videoPlayer.util.getVideoSources
import com.galvano.spoch.main.ui.screens.videoPlayer.util.populateParams
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.VideoEventManager
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.events.VideoEvent
import com.galvano.spoch.main.utils.DeviceOrientationListener
import com.galvano.spoch.models.customs.VideoEditorParams
import com.galvano.spoch.models.eventbus.AnnotationReplyUpdater
import com.galvano.spoch.models.eventbus.AnnotationReplyVisibility
import com.galvano.spoch.models.eventbus.AnnotationReplyVisibilityUpdateEvent
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.main.utils.ResultStatus
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import com.galvano.spoch.models.videos.annotations.AnnotationReplyResponse
import com.galvano.spoch.models.videos.annotations.Annotations
import com.galvano.spoch.models.videos.annotations.BezierCurveAnnotation
import com.galvano.spoch.models.videos.annotations.BoxAnnotation
import com.galvano.spoch.models.videos.annotations.CalloutAnnotation
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.models.videos.annotations.CircleAnnotation
import com.galvano.spoch.models.videos.annotations.DrawAnnotation
import com.galvano.spoch.models.videos.annotations.EllipseAnnotation
import com.galvano.spoch.models.videos.annotations.LineAnnotation
import com.galvano.spoch.models.videos.annotations.PointAnnotation
import com.galvano.spoch.models.videos.annotations.PolyLineAnnotation
import com.galvano.spoch.models.videos.annotations.PolygonAnnotation
import com.galvano.spoch.models.videos.annotations.editreply.BezierCurveGeometry
import com.galvano.spoch.models.videos.annotations.editreply.BoxGeometry
import com.galvano.spoch.models.videos.annotations.editreply.CircleGeometry
import com.galvano.spoch.models.videos.annotations.editreply.DrawReplyItem
import com.galvano.spoch.models.videos.annotations.editreply.EllipseGeometry
import com.galvano.spoch.models.videos.annotations.editreply.LineGeometry
import com.galvano.spoch.models.videos.annotations.editreply.PointGeometry
import com.galvano.spoch.models.videos.annotations.editreply.PolyLineGeometry
import com.galvano.spoch.models.videos.annotations.editreply.PolygonGeometry
import com.galvano.spoch.models.videos.annotations.editreply.TextReplyItem
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet
import com.galvano.spoch.networks.ThreadAnnotationReplyPager
import com.galvano.spoch.utils.TimeUtil
import com.galvano.spoch.utils.VideoComponentSubjectImplement
import com.galvano.spoch.utils.videos.VideoUtil
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationActivity
import com.galvano.spoch.views.shapes.IDGenerator
import com.galvano.spoch.views.widgets.ShapeViewBase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import com.galvano.spoch.models.threads.Thread

/**
 * Hilt injects the services. The Application goes to AndroidViewModel so that getApplication() can
 * resolve localized strings when the button label is built.
 */
@HiltViewModel
class VideoAnnotationReplyViewModel @Inject constructor(
    val videoUtil: VideoUtil,
    private val userTeamRepository: UserTeamRepository,
    val meetingModeService: MeetingModeService,
    val videoEventManager: VideoEventManager,
    val orientationListener: DeviceOrientationListener,
    val activityResultService: ActivityResultService,
    val controllerStorage: ControllerStorage,
    val deviceInfo: DeviceInfo,
    val clickGuard: ClickGuard,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Receives the current frame as TIME_ID_CHANGED on each updateReplyButtonState call, but only
     * while a timeDigitizer is set.
     */
    val videoComponentSubject: VideoComponentSubjectImplement = VideoComponentSubjectImplement()
    /**
     * A new random UUID for each view model instance, fixed for that instance's lifetime.
     */
    val sessionId: String = UUID.randomUUID().toString()

    /**
     * Each emission pairs a reply model with a flag. The flow has no replay or buffer, so values
     * emitted while nobody collects are dropped.
     */
    val replyPostedFlow = MutableSharedFlow<Pair<AnnotationRepliesModel, Boolean>>()
    val selectedIdFlow = MutableSharedFlow<String>()

    val replyPostedEvents = replyPostedFlow.asSharedFlow()

    /**
     * Like the other event flows here, this one has no replay, so only active collectors receive
     * the annotation lists.
     */
    val drawingDialogFlow = MutableSharedFlow<List<Annotation>>()
    val drawingDialogEvents = drawingDialogFlow.asSharedFlow()
    val selectedIdEvents = selectedIdFlow.asSharedFlow()

    var arguments: Bundle? = null

    /**
     * Null until loadThread runs. While it is null, updateReplyButtonState still builds the label
     * but sends no frame notification.
     */
    var timeDigitizer: TimeDigitizer? = null
    /**
     * Set by loadThread. showDrawAnnotationScreen dereferences it with !!, so that call needs
     * loadThread to have run first.
     */
    var thread: Thread? = null
    /**
     * Filled in place by populateParams in loadThread. Its duration picks the time format of the
     * button label, and it goes to the drawing screen as videoParams.
     */
    var editorParams: VideoEditorParams = VideoEditorParams()

    /**
     * The loaded thread's video sources. loadThread builds the digitizer from the fps of the first
     * one.
     */
    var replies: List<VideoSource> = emptyList<VideoSource>()
    var userAppSettings: UserAppSettings? = null
    val extras: Map<Long, Boolean> = emptyMap()

    /**
     * Set to the incoming response in both branches of updateRepliesStateForGetLatest.
     */
    var replyResponse: AnnotationReplyResponse? = null
    var repliesModel: AnnotationRepliesModel? = null
    var pageNumber: Int = 0
    /**
     * Must be assigned before updateReplyVisibility rebuilds its pager, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataUseCase: AnnotationsRepliesDataUseCase

    /**
     * Set to ADD or EDIT by showDrawAnnotationScreen just before the drawing screen opens.
     */
    var activeDialog: ActiveDrawingAnnotationDialog = ActiveDrawingAnnotationDialog.NONE
    var pendingSeekTime: Long = -Long.MAX_VALUE // -Long.MAX_VALUE marks an unset time

    /**
     * Holds the last label built by updateReplyButtonState. Because it is a StateFlow, a new
     * collector gets the current value at once.
     */
    val replyButtonStateFlow = kotlinx.coroutines.flow.MutableStateFlow(ReplyButtonState())
    val replyButtonState = replyButtonStateFlow.asStateFlow()

    /**
     * List state. Writes in this class go through update, which applies each copy against the
     * latest value atomically.
     */
    val replyListStateFlow = kotlinx.coroutines.flow.MutableStateFlow(ReplyListState())
    val replyListState = replyListStateFlow.asStateFlow()

    // Refresh events
    val refreshRepliesFlow = MutableSharedFlow<AnnotationReplyError>()
    val refreshRepliesEvents = refreshRepliesFlow.asSharedFlow()

    // Error events
    val errorFlow = MutableSharedFlow<ResultStatus>()
    val errorEvents = errorFlow.asSharedFlow()

        /**
         * Precondition: getVideoSources must return at least one source, because first() throws
         * NoSuchElementException on an empty list. The order of steps matters: thread is stored
         * before populateParams reads it back with !!, and the privacy setting is read only after
         * populateParams has filled editorParams.
         */
        fun loadThread(thread: Thread) {
            val viewModel = this
            val threadParam = thread
            viewModel.thread = threadParam
            val sources = getVideoSources(threadParam)
            viewModel.replies = sources

            viewModel.timeDigitizer = TimeDigitizer(sources.first().fps)

            populateParams(viewModel.editorParams, viewModel.thread!!)

            // Initialize state with correct privacy setting
            val privacySetting = viewModel.editorParams.annotationReplyCreatorWrapper?.canvasAnnotation?.replyVisibility ?: ""
            // When the wrapper or its canvas annotation is null, the setting starts empty.
            // updateReplyVisibility then treats the first change as having no earlier setting and
            // does not restart paging.
            viewModel.replyListStateFlow.update {
                it.copy(
                    currentPrivacySetting = privacySetting
                )
            }
        }

        /**
         * error must be non-null: the !! throws NullPointerException on the caller's thread before
         * any coroutine starts. The routine itself runs later in viewModelScope and is cancelled
         * along with the view model.
         */
        fun handleError(error: Throwable?) {
            val viewModel = this
            val e = error!!
            viewModel.viewModelScope.launch { HandleErrorRoutine(e, viewModel).run() }
        }

        /**
         * Builds one annotation per non-null reply item, keeping item order. Text items become
         * CalloutAnnotation with id, fill color and text, and draw items become the annotation
         * type that matches their geometry. Example: a model holding a TextReplyItem and a
         * DrawReplyItem with CircleGeometry yields [CalloutAnnotation, CircleAnnotation], both
         * with the model's lifeTime. If the model's lifeTime is null, the result is an empty list.
         */
        fun toAnnotations(annotationRepliesModel: AnnotationRepliesModel): ArrayList<Annotation> {
            val annotations = ArrayList<Annotation>()

            // Process and add a new element
            for (replyItem in annotationRepliesModel.items) {
                when (replyItem) {
                    is TextReplyItem -> {
                        val item = CalloutAnnotation()
                        item.id = replyItem.id
                        item.fillColor = replyItem.fillColor
                        item.text = replyItem.text

                        annotations.add(item)
                    }
                    is DrawReplyItem -> {
                        var item: DrawAnnotation? = null
                        val geometry = replyItem.geometry

                        // Single points are passed through clone(). The points lists of bezier,
                        // polyline and polygon geometries are assigned as they are, so those
                        // annotations hold the same list objects as the geometry.
                        when (geometry) {
                            is LineGeometry -> {
                                item = LineAnnotation()
                                item.id = geometry.id
                                item.strokeColor = geometry.strokeColor
                                item.lineWidth = geometry.lineWidth
                                item.start = geometry.start.clone()
                                item.end = geometry.end.clone()
                                item.startType = geometry.startType
                                item.endType = geometry.endType
                                item.lineType = geometry.lineType
                            }

                            is CircleGeometry -> {
                                item = CircleAnnotation()
                                item.id = geometry.id
                                item.strokeColor = geometry.strokeColor
                                item.lineWidth = geometry.lineWidth
                                item.center = geometry.center.clone()
                                item.passPoint = geometry.passPoint.clone()
                            }

                            is PointGeometry -> {
                                item = PointAnnotation()
                                item.id = geometry.id
                                item.strokeColor = geometry.strokeColor
                                item.point = geometry.point.clone()
                            }

                            is BoxGeometry -> {
                                item = BoxAnnotation()
                                item.id = geometry.id
                                item.strokeColor = geometry.strokeColor
                                item.point0 = geometry.point0.clone()
                                item.point1 = geometry.point1.clone()
                                item.lineWidth = geometry.lineWidth
                            }

                            is BezierCurveGeometry -> {
                                item = BezierCurveAnnotation()
                                item.id = geometry.id
                                item.strokeColor = geometry.strokeColor
                                item.points = geometry.points
                                item.thickness = geometry.thickness
                                item.endType = geometry.endType
                                item.startType = geometry.startType
                                item.lineWidth = geometry.lineWidth
                                item.lineType = geometry.lineType
                            }

                            is PolyLineGeometry -> {
                                item = PolyLineAnnotation().apply {
                                    id = geometry.id
                                    strokeColor = geometry.strokeColor
                                    points = geometry.points
                                    lineWidth = geometry.lineWidth
                                }
                            }

                            is EllipseGeometry -> {
                                item = EllipseAnnotation().apply {
                                    id = geometry.id
                                    strokeColor = geometry.strokeColor
                                    point0 = geometry.point0.clone()
                                    point1 = geometry.point1.clone()
                                    lineWidth = geometry.lineWidth
                                }
                            }

                            is PolygonGeometry -> {
                                item = PolygonAnnotation().apply {
                                    id = geometry.id
                                    strokeColor = geometry.strokeColor
                                    points = geometry.points
                                    lineWidth = geometry.lineWidth
                                }
                            }
                        }

                        if (item != null && Strings.isNullOrEmpty(item.id)) {
                            item.id = IDGenerator.generateRandomId(6)
                        }

                        // The annotation takes the reply item's id
                        item!!.id = replyItem.id
                        annotations.add(item)
                    }
                    // Null items add nothing and the loop moves on.
                    null -> {}
                }
            }

            // The converted annotations have no lifeTime of their own: all take the model's
            // lifeTime, and without one they are dropped.
            val filtered = annotations
                .filter { a -> annotationRepliesModel.lifeTime != null }
            filtered.forEach { a -> a.lifeTime = annotationRepliesModel.lifeTime }

            // The filtered result is written back into the same ArrayList instance, and that
            // instance is returned.
            annotations.clear()
            annotations.addAll(filtered)

            return annotations
        }

        /**
         * Merges a page of latest replies into the shown list, which is treated as newest first:
         * its first item's updated date stands for the newest reply held. annotation must be
         * non-null, because it is passed on with !!.
         */
        fun updateRepliesStateForGetLatest(response: AnnotationReplyResponse, annotation: CanvasAnnotation?) {
            val viewModel = this
            val itemsAll = ArrayList(viewModel.replyListState.value.replyItems)
            var latestCurrentReplyDate: Date? = if (itemsAll.isNotEmpty()) itemsAll[0].updated else null

            // Example: the list shows [r3, r2] with r3 updated at 10:00 UTC, and the response has
            // end 11:00 and no start. Since 10:00 < 11:00, the list becomes exactly the response
            // items. response.end is read as a UTC instant before the comparison.
            if (itemsAll.isNotEmpty() && response.end != null && response.start == null && latestCurrentReplyDate != null && latestCurrentReplyDate < DateTime(response.end, DateTimeZone.UTC).toDate()) {
                    // The current replies are older than the response range, so they are replaced
                    viewModel.replyResponse = response

                    itemsAll.clear()
                    itemsAll.addAll(response.items)
                 } else {
                    viewModel.replyResponse = response

                    // Example: the list shows [r3, r2] and the response brings [r4, r3 edited]. r3
                    // is removed by id and the response items go in front, giving [r4, r3 edited,
                    // r2]. An empty response leaves the list unchanged.
                    if (response.items.isNotEmpty()) {
                        // Drop replies that the response brings again, then put the new ones first
                        itemsAll.removeAll { existing -> response.items.any { it.id == existing.id } }

                        itemsAll.addAll(0, response.items)
                    }
                 }

            viewModel.updateRepliesStateForGetLatest(itemsAll, response, annotation!!)
        }

        /**
         * Returns a new list and leaves the input list unmodified. Adds are applied first, then
         * updates, then deletes. Updates and deletes act on the first element with a matching id,
         * and ids that match nothing are ignored. Because adds come first, an update or delete can
         * target an annotation added in the same change set. Example: [A, B] with added C, updated
         * B2 (same id as B) and deleted A gives [B2, C].
         */
        fun applyChangeSet(
            annotations: ArrayList<Annotation>,
            changeSet: AnnotationChangeSet
        ): ArrayList<Annotation> {
            val finalList = arrayListOf<Annotation>()

            if (annotations.isNotEmpty())
                finalList.addAll(annotations)

            changeSet.addedAnnotations().forEach { annotation ->
                finalList.add(annotation)
            }

            changeSet.updatedAnnotations().forEach { annotation ->
                val index = finalList.indexOfFirst { a -> a.id == annotation.id }
                if (index != -1) finalList[index] = annotation
            }

            changeSet.deletedAnnotations().forEach { annotation ->
                val index = finalList.indexOfFirst { a -> a.id == annotation.id }
                if (index != -1) finalList.removeAt(index)
            }

            return finalList
        }

    /**
     * Marks the list as loading more replies and requests the latest replies.
     */
    fun getLatestReplies() {
        // Set loading state to true
        replyListStateFlow.update {
            it.copy(isLoadingMoreLatestReply = true)
        }

        // The flag is raised before the coroutine is launched, so collectors can see the loading
        // state before the load begins.
        viewModelScope.launch { loadLatestReplies() }
    }

    /**
     * Update the Reply button state with rich annotated string.
     * Also notifies subscribers of the frame for the current time if a digitizer is set.
     */
    fun updateReplyButtonState(currentTimeMs: Long, isUsingFlutter: Boolean) {

        // Get current milliseconds
        val currentMillis = currentTimeMs

        // notify subscribers of the time change
        timeDigitizer?.let { timeDigitizer ->
            val frame = timeDigitizer.millisToFrame(currentMillis)
            // The frame number comes from the digitizer that loadThread built from the first
            // source's fps.
            videoComponentSubject.updateAndNotify(VideoComponentSubjectImplement.ACTION.TIME_ID_CHANGED, frame)
        }

        // Simple rich text building with span styles
        val annotatedString = if (isUsingFlutter) {
            // When called from Flutter, always show simple "Reply" text
            androidx.compose.ui.text.buildAnnotatedString {
                // This branch uses the button_reply string and ignores currentMillis. The other
                // branch uses the reply string together with a time.
                withStyle(
                    style = androidx.compose.ui.text.SpanStyle(
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                        fontSize = 14.sp
                    )
                ) {
                    val localizedContext = this@VideoAnnotationReplyViewModel.getApplication<Application>().applicationContext
                    append(localizedContext.getString(R.string.button_reply))
                }
            }
        } else {
            // Format time and localize "Reply" text
            val timeString = TimeUtil.formatDuration(
                currentMillis,
                TimeUtil.isOverOneHour(editorParams.duration)
            )

            // Get localized "Reply" string using Android context
            val localizedContext = this@VideoAnnotationReplyViewModel.getApplication<Application>().applicationContext
            
            // isOverOneHour(editorParams.duration) picks the format from the video's total length,
            // so positions within one video share one format.
            androidx.compose.ui.text.buildAnnotatedString {
                // Only the default Locale's language code is checked, ignoring case. Any value
                // starting with ja takes the time-first order.
                if (Locale.getDefault().language.startsWith("ja", true)) {
                    // Japanese: bold time + space + normal "Reply"
                    withStyle(
                        style = androidx.compose.ui.text.SpanStyle(
                            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                            fontSize = 14.sp
                        )
                    ) {
                        append(timeString)
                    }
                    append(" ")
                    withStyle(
                        style = androidx.compose.ui.text.SpanStyle(
                            fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                            fontSize = 14.sp
                        )
                    ) {
                        append(localizedContext.getString(R.string.reply))
                    }
                } else {
                    // All other languages: normal "Reply" + space + bold time
                    withStyle(
                        style = androidx.compose.ui.text.SpanStyle(
                            fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                            fontSize = 14.sp
                        )
                    ) {
                        append(localizedContext.getString(R.string.reply))
                    }
                    append(" ")
                    withStyle(
                        style = androidx.compose.ui.text.SpanStyle(
                            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                            fontSize = 14.sp
                        )
                    ) {
                        append(timeString)
                    }
                }
            }
        }

        // Published from a coroutine in viewModelScope. When calls come quickly, the StateFlow
        // keeps only the latest label that a collector has not yet seen.
        viewModelScope.launch {
            replyButtonStateFlow.emit(ReplyButtonState(annotatedString))
        }
    }

    /**
     * Sends a reply count update event for the selected annotation through [videoEventManager].
     */
    fun sendReplyCountEvent() {
        // One snapshot of the list state is read, so the id and the count come from the same
        // value.
        val currentState = replyListStateFlow.value

        val countEvent = VideoEvent.AnnotationReplyCountUpdateEvent(
            AnnotationReplyUpdater(
                annotationId = currentState.canvasId,
                count = currentState.count
            )
        )
        videoEventManager.sendEvent(countEvent)
    }

    /**
     * Posts a reply count update event with explicit count and annotation id on the EventBus,
     * then sends the count from the current state.
     */
    fun postReplyCountUpdate(count: Int, annotationId: String) {
        // The EventBus event carries the given count and id. sendReplyCountEvent then reports
        // canvasId and count from the list state, and these can differ if the state has not caught
        // up.
        EventBus.getDefault().post(
            VideoEvent.AnnotationReplyCountUpdateEvent(AnnotationReplyUpdater(annotationId, count))
        )
        sendReplyCountEvent()
    }

    /**
     * Stores annotation as the canvas annotation in editorParams. It then either reports a
     * visibility change or, when the setting is unchanged, posts the reply count; a visibility
     * change posts no count update. Example: previous Private and annotation Public makes the
     * state Public, posts an event carrying true, and rebuilds the pager from
     * dataUseCase.repliesRequestConfig. Previous Public and annotation Public only runs
     * postReplyCountUpdate(count, annotation.id).
     */
    fun updateReplyVisibility(annotation: CanvasAnnotation, count: Int) {
        editorParams.annotationReplyCreatorWrapper.canvasAnnotation = annotation
        val currentPrivacySetting = replyListStateFlow.value.currentPrivacySetting
        if (currentPrivacySetting != annotation.replyVisibility) {
            replyListStateFlow.update {
                it.copy(
                    currentPrivacySetting = annotation.replyVisibility
                )
            }
            // An exact, case-sensitive match. Any other value is posted as not public.
            val isPublic = annotation.replyVisibility == "Public"
            EventBus.getDefault().post(
                AnnotationReplyVisibilityUpdateEvent(
                    AnnotationReplyVisibility(
                        isPublic,
                        annotation.id
                    )
                )
            )
            // When no setting was known before, as after loadThread found none, the first change
            // only updates the state and posts the event.
            if (currentPrivacySetting.isNotEmpty()) {
                // Restart paging with the existing request configuration
                dataUseCase.threadAnnotationReplyPager = ThreadAnnotationReplyPager(
                    dataUseCase.repliesRequestConfig
                )
            }
        } else {
            postReplyCountUpdate(count, annotation.id)
        }
    }

    /**
     * Marks the next page as loading and requests it.
     */
    fun getMoreReplies() {
        setMoreRepliesLoading()
        viewModelScope.launch { loadMoreReplies() }
    }

    /**
     * Pull to refresh: raises the refreshing flag, then reloads the latest replies.
     */
    fun refreshReplies() {
        // RefreshRoutine is launched, and getLatestReplies runs right after without waiting for
        // it, so the refresh routine and the latest-replies load run at the same time.
        viewModelScope.launch { RefreshRoutine(this@VideoAnnotationReplyViewModel).run() }
        getLatestReplies()
    }

    /**
     * Opens the drawing screen for a reply: a new one when annotations is null, otherwise the
     * reply's annotations for editing. The result comes back through handler.
     */
    fun showDrawAnnotationScreen(
        handler: ResultHandler,
        context: Context,
        canvasAnnotation: CanvasAnnotation,
        annotations: Annotations?,
        delegate: ShapeViewBase.Delegate,
        targetOrientation: DrawAnnotationActivity.TargetOrientation?
    ) {
        // A null annotations means a new reply: activeDialog becomes ADD, isNewlyAddedAnnotation
        // is true, and the config gets an empty Annotations().
        activeDialog = if (annotations == null) ActiveDrawingAnnotationDialog.ADD else ActiveDrawingAnnotationDialog.EDIT
        // The config is stored in the static pendingConfig before the intent is launched. thread!!
        // needs loadThread to have run first. The callout font size is 16 on tablets and 14
        // otherwise, and the time, digitizer and colors are taken from delegate.
        DrawAnnotationActivity.pendingConfig = DrawAnnotationActivity.Config(
            annotations = annotations ?: Annotations(),
            fromAnnotationReply = true,
            videoParams = editorParams,
            isNewlyAddedAnnotation = annotations == null,
            threadContentType = thread!!.contentType,
            currentTime = delegate.currentTime,
            timeDigitizer = delegate.timeDigitizer,
            calloutFontSize = if (deviceInfo.isTablet) 16 else 14,
            canDrawShape = true,
            annotationColorType = delegate.colorType,
            currentColor = delegate.shapeColor,
            canvasAnnotation = canvasAnnotation,
            targetOrientation = targetOrientation
        )
        handler.launch(context, Intent(context, DrawAnnotationActivity::class.java))
    }

    /**
     * Update selected annotation ID in state.
     */
    fun updateSelectedId(annotationId: String, selectedId: String) {
        // The annotationId argument goes to selectedId, and the selectedId argument goes to
        // highlightedId. The write is launched in viewModelScope instead of being done inline.
        viewModelScope.launch {
            replyListStateFlow.update {
                it.copy(selectedId = annotationId, highlightedId = selectedId)
            }
        }
    }
}

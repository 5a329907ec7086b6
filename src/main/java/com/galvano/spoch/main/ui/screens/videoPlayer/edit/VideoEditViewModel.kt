/*
 * Holds the state of the video annotation editor. It fetches a thread and derives video sources, a
 * time digitizer, editor parameters and an annotations database from it. It also merges annotation
 * change sets back into the thread's annotation list. Load progress flows through status flows
 * that init combines into one loading status. UI state, one-off events and the current change set
 * are exposed as flows, and the other classes in this package write to the public mutable flows
 * directly. mergeAnnotationChangeSet dereferences thread and annotationsDatabase with !!, so a
 * successful getThreadVideo must come first.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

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
import com.galvano.spoch.main.ui.screens.videoPlayer.util.findFirstMatchingStart
import com.galvano.spoch.main.ui.screens.videoPlayer.util.findCanvasCreatorWrapper
import com.galvano.spoch.main.ui.screens.videoPlayer.util.populateParams
import com.galvano.spoch.main.ui.screens.videoPlayer.util.getVideoSources
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.VideoEventManager
import com.galvano.spoch.main.utils.DeviceOrientationListener
import com.galvano.spoch.main.utils.ResultStatus
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger
import com.galvano.spoch.models.customs.VideoEditorParams
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.tags.application.TagInfoCollection
import com.galvano.spoch.models.tags.refactor.TagBase
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.models.videos.annotations.AnnotationsDatabase
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.models.videos.annotations.GroupTagAnnotation
import com.galvano.spoch.models.videos.annotations.TeamTagAnnotation
import com.galvano.spoch.models.videos.annotations.UserTagAnnotation
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet
import com.galvano.spoch.models.videos.draft.ThreadDraft
import com.galvano.spoch.networks.services.RoomService
import com.galvano.spoch.utils.VideoComponentSubjectImplement
import com.galvano.spoch.utils.videos.VideoUtil
import com.galvano.spoch.views.shapes.IDGenerator
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Built by Hilt. As an AndroidViewModel it outlives configuration changes, so the fields below
 * persist across them.
 */
@HiltViewModel
class VideoEditViewModel @Inject constructor(
    val userTeamRepository: UserTeamRepository,
    val videoUtil: VideoUtil,
    @param:LoggedInUserSession val userSession: UserSession,
    val selectedTeamManager: SelectedTeamManager,
    val videoEventManager: VideoEventManager,
    application: Application,
    val orientationListener: DeviceOrientationListener,
    val controllerStorage: ControllerStorage,
    val deviceInfo: DeviceInfo,
    val analyticsLogger: FirebaseAnalyticsLogger,
    val activityResultService: ActivityResultService
) : AndroidViewModel(application) {

    // MARK :- Interface Specific Properties
    val mutableUiState:MutableStateFlow<VideoEditUiState> = MutableStateFlow(VideoEditUiState())
    /**
     * Read-only view of mutableUiState. The writers in this package replace the whole state
     * instead of copying fields.
     */
    val uiState: StateFlow<VideoEditUiState> = mutableUiState.asStateFlow()
    /**
     * No replay and no buffer, so emit suspends until current collectors take a value, and a value
     * emitted with no collector is lost. Collection therefore has to begin before the loads
     * report.
     */
    val pauseTimerSettingsStatus:MutableSharedFlow<ResultStatus> = MutableSharedFlow<ResultStatus>()
    /**
     * Carries the status of the first thread fetch. Reloads report on mutableReloadStatus instead.
     */
    val threadVideoStatus:MutableSharedFlow<ResultStatus> = MutableSharedFlow<ResultStatus>()
    /**
     * Carries one-off editor events such as SAVED, ERROR and the merge confirmation prompt. With
     * no replay, an event emitted while nothing collects is dropped.
     */
    val mutableEvents:MutableSharedFlow<VideoEditEvent> = MutableSharedFlow<VideoEditEvent>()
    val events:SharedFlow<VideoEditEvent> = mutableEvents.asSharedFlow()
    val videoComponentSubject:VideoComponentSubjectImplement = VideoComponentSubjectImplement()

    // MARK :- General Properties
    val annotationChangeSet:AnnotationChangeSet = AnnotationChangeSet()
    @JvmField
    var videoEditorParams:VideoEditorParams = VideoEditorParams()
    /**
     * Read by reloadThreadVideo for "room_id" and "thread_id", and written by setStartPosition
     * under "StartPosition".
     */
    var arguments:Bundle? = null
    @JvmField
    var selectedCanvasAnnotation:CanvasAnnotation? = null
    /**
     * The post and update handlers delete this draft from storage on success and dereference it
     * with !!.
     */
    var threadDraft:ThreadDraft? = null
    /**
     * Built from the first video source's fps in getThreadVideo, then used for annotationsDatabase
     * and the start position search.
     */
    var timeDigitizer:TimeDigitizer? = null
    var videoSources:List<VideoSource> = emptyList()
    var thread:Thread? = null
    var userAppSettings:UserAppSettings? = null
    var annotationsDatabase:AnnotationsDatabase? = null
    @JvmField
    var isReady:Boolean = false
    var isSaving:Boolean = false
    /**
     * A random UUID fixed for the life of this ViewModel instance. secondaryGeneratedId is a
     * second, independent one.
     */
    val generatedId:String = UUID.randomUUID().toString()
    val secondaryGeneratedId:String = UUID.randomUUID().toString()
    var isLoaded:Boolean = false
    /**
     * Status of reloadThreadVideo, kept apart from threadVideoStatus so that a reload never feeds
     * dataLoadingStatusFlow.
     */
    val mutableReloadStatus:MutableSharedFlow<ResultStatus> = MutableSharedFlow<ResultStatus>()
    val reloadStatus:SharedFlow<ResultStatus> = mutableReloadStatus.asSharedFlow()
    /**
     * Starts by wrapping annotationChangeSet. The publish helpers later emit new state objects
     * around the same mutable set.
     */
    val mutableAnnotationChangeSetState:MutableStateFlow<AnnotationChangeSetState> = MutableStateFlow(AnnotationChangeSetState(annotationChangeSet))
    /**
     * A read-only SharedFlow, though the StateFlow behind it still replays the latest state to
     * each new collector.
     */
    val annotationChangeSetState:SharedFlow<AnnotationChangeSetState> = mutableAnnotationChangeSetState.asSharedFlow()
    @JvmField
    var lastSeekPosition:Long = -1L
    @JvmField
    val fileUtils = com.galvano.spoch.utils.FileUtils()
    val tagInfoCollection:TagInfoCollection<TagBase> = TagInfoCollection()
    /**
     * Assigned once in init from the two status flows.
     */
    val dataLoadingStatusFlow: Flow<ResultStatus>

    init {
        // MARK :- Observe Network Resources
        dataLoadingStatusFlow = combine(pauseTimerSettingsStatus, threadVideoStatus) { flow1, flow2 ->
            val listOfResults = listOf(flow1, flow2)
            // The result is Success only when both inputs are Success, and otherwise Error beats
            // Loading. For example, (Success, Loading) gives Loading, (Loading, Error) gives
            // Error, and (Success, Success) gives Success.
            if (listOfResults.any { it != ResultStatus.Success }) {
                if (listOfResults.any { it is ResultStatus.Error }) ResultStatus.Error() else ResultStatus.Loading
            } else {
                ResultStatus.Success
            }
        }
        IDGenerator.generateRandomId(4)

    }

    /**
     * Fetches the thread and on success fills in all the thread-derived state. calledFromReload
     * picks the status flow: with true, Loading and then Success or Error go to
     * mutableReloadStatus, and threadVideoStatus stays untouched.
     */
    fun getThreadVideo(roomID: String, threadID: String, calledFromReload:Boolean) {
        val callingResource = if (calledFromReload) mutableReloadStatus else threadVideoStatus
        // Loading is emitted in its own coroutine, so the request below starts without waiting for
        // a collector.
        viewModelScope.launch { callingResource.emit(ResultStatus.Loading) }
        RoomService.fetchThreadWithHeaders(roomID,threadID, object: NetworkResultHandler<Unit, Thread?, RetrofitException?> {
            // Holds the thread from onNext until onSuccess uses it.
            var mThread: Thread? = null

            override fun onSuccess() {
                // Relies on onNext having delivered a non-null thread before onSuccess, or !!
                // throws NullPointerException.
                val thread = mThread!!
                this@VideoEditViewModel.thread = thread
                this@VideoEditViewModel.videoSources = getVideoSources(thread)
                // first() throws NoSuchElementException if getVideoSources returns an empty list.
                // The annotations database and the start search below both need this digitizer, so
                // it must be built first.
                this@VideoEditViewModel.timeDigitizer = TimeDigitizer(this@VideoEditViewModel.videoSources.first().fps)
                // populateParams runs before the start and creator lookups, which both take
                // videoEditorParams.
                populateParams(this@VideoEditViewModel.videoEditorParams, thread)
                this@VideoEditViewModel.annotationsDatabase = AnnotationsDatabase(thread.threadContentVideo.annotations, this@VideoEditViewModel.timeDigitizer!!)
                val match = findFirstMatchingStart(this@VideoEditViewModel.videoEditorParams, this@VideoEditViewModel.timeDigitizer!!, thread)
                // Without a match, startPosition keeps whatever value it already had.
                if (match != null) {
                    this@VideoEditViewModel.videoEditorParams.startPosition = match.toLong()
                }
                val foundCreatorWrapper = findCanvasCreatorWrapper(this@VideoEditViewModel.videoEditorParams, thread)
                // A found creator wrapper becomes the filter and turns pen selection on. With
                // none, both keep their earlier values.
                if (foundCreatorWrapper != null) {
                    this@VideoEditViewModel.videoEditorParams.filterCreator = foundCreatorWrapper
                    this@VideoEditViewModel.videoEditorParams.isPenSelected = true
                }
                // ------Update the loading status
                viewModelScope.launch { callingResource.emit(ResultStatus.Success) }
            }

            // Only the status flow learns of the failure, and the thread-derived fields keep their
            // earlier values.
            override fun onError(error: RetrofitException?) {
                viewModelScope.launch { callingResource.emit(ResultStatus.Error()) }
            }
            override fun onNext(response: Thread?) {
                this.mThread = response
            }
        }, true)
    }

    /**
     * Applies a change set to the thread's annotation list. Added and updated annotations are
     * removed, their tag duplicates purged, and then they are added back. Deleted ones are removed
     * and purged but not added back. Removing first keeps an equal annotation already in the list
     * from staying beside the re-added one.
     */
    fun mergeAnnotationChangeSet(annotations:AnnotationChangeSet) {
        this@VideoEditViewModel.thread!!.threadContentVideo.annotations.getItems().removeAll(annotations.addedAnnotations())
        // For example, if the list holds a user tag for user u starting at 10 and the set adds a
        // different user tag for u at 10, the old tag is purged here and only the new one is
        // added.
        removeDuplicateTagAnnotations(annotations.addedAnnotations())
        this@VideoEditViewModel.thread!!.threadContentVideo.annotations.getItems().addAll(annotations.addedAnnotations())
        this@VideoEditViewModel.thread!!.threadContentVideo.annotations.getItems().removeAll(annotations.updatedAnnotations())
        removeDuplicateTagAnnotations(annotations.updatedAnnotations())
        this@VideoEditViewModel.thread!!.threadContentVideo.annotations.getItems().addAll(annotations.updatedAnnotations())
        this@VideoEditViewModel.thread!!.threadContentVideo.annotations.getItems().removeAll(annotations.deletedAnnotations())
        // Deleted tags are purged by key as well, so every stored tag sharing a deleted tag's key
        // goes too.
        removeDuplicateTagAnnotations(annotations.deletedAnnotations())

        // Clear the selection if the selected annotation was deleted
            if (selectedCanvasAnnotation != null && annotations.deletedAnnotations().any {it.getId().equals(selectedCanvasAnnotation!!.getId())}) {
                selectedCanvasAnnotation = null
            }


        // Rebuilds the database from the edited list so that its lookups see the merged
        // annotations.
        this@VideoEditViewModel.annotationsDatabase!!.setAnnotationItems(this@VideoEditViewModel.thread!!.threadContentVideo.annotations)
    }

    /**
     * Removes from the thread's list every stored tag that shares a key with a tag in annotations.
     * User tags match on userId and start time, group tags on name, group name and timestamp, and
     * team tags on teamId and start time. Annotations of other types are ignored. Each pass is a
     * nested loop, so its cost grows with stored tags times incoming annotations.
     */
    fun removeDuplicateTagAnnotations(annotations:List<Annotation>) {
            // MARK :- Remove Duplicate annotation for user tags if the new addition has the same start time and userId then delete
            val tagAnnotations: ArrayList<UserTagAnnotation> = ArrayList()
            for (annotation in this@VideoEditViewModel.thread!!.threadContentVideo.annotations.getItems()) if (annotation is UserTagAnnotation) tagAnnotations.add(annotation)
            for (annotation1 in tagAnnotations) {
                for (annotation2 in annotations) {
                    if (annotation2 is UserTagAnnotation) if (annotation1.getUserId().equals(annotation2.getUserId()) && annotation1.getLifeTime().getStart() == annotation2.getLifeTime().getStart()) {
                        this@VideoEditViewModel.thread!!.threadContentVideo.annotations.getItems().remove(annotation1)
                    }
                }
            }

            // MARK :- The same thing for group tags with the same name, group name and timestamp
            val groupTagAnnotations: ArrayList<GroupTagAnnotation> = ArrayList()
            for (annotation in this@VideoEditViewModel.thread!!.threadContentVideo.annotations.getItems()) if (annotation is GroupTagAnnotation) groupTagAnnotations.add(
                annotation
            )
            for (annotation1 in groupTagAnnotations) {
                for (annotation2 in annotations) {
                    // Group tags match on getTimeStamp rather than on a lifetime start.
                    if (annotation2 is GroupTagAnnotation) if (annotation1.getName().equals(annotation2.getName()) && annotation1.getGroupName()
                            .equals(annotation2.getGroupName()) && annotation1.getTimeStamp() == annotation2.getTimeStamp()
                    ) {
                        this@VideoEditViewModel.thread!!.threadContentVideo.annotations.getItems().remove(annotation1)
                    }
                }
            }

            // MARK :- The same thing for team tags with the same team id and start time
            val teamTagAnnotations: ArrayList<TeamTagAnnotation> = ArrayList()
            for (annotation in this@VideoEditViewModel.thread!!.threadContentVideo.annotations.getItems()) if (annotation is TeamTagAnnotation) teamTagAnnotations.add(
                annotation
            )
            for (annotation1 in teamTagAnnotations) {
                for (annotation2 in annotations) {
                    if (annotation2 is TeamTagAnnotation) if (annotation1.getTeamId().equals(annotation2.getTeamId()) && annotation1.getLifeTime().getStart() == annotation2.getLifeTime().getStart()) {
                        this@VideoEditViewModel.thread!!.threadContentVideo.annotations.getItems().remove(annotation1)
                    }
                }
            }
        }

    /**
     * Updates both the bundle, when present, and videoEditorParams. With null arguments only the
     * parameters change.
     */
    fun setStartPosition(position: Long){
        arguments?.putLong("StartPosition", position)
        videoEditorParams.startPosition = position
    }

    /**
     * Refetches with the ids stored in arguments and throws NullPointerException if arguments or
     * either id is missing. Passing true sends progress to reloadStatus.
     */
    fun reloadThreadVideo() {
        getThreadVideo(this@VideoEditViewModel.arguments!!.getString("room_id")!!, this@VideoEditViewModel.arguments!!.getString("thread_id")!!, true)
    }
}

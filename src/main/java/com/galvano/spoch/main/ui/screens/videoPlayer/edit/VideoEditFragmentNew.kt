/*
 * Runs the video annotation editing screen. It places a GalvanoPlayerView and its controller in
 * the fragment layout, then attaches an annotation list and a shape editor, and keeps a stored
 * thread draft in step with each annotation edit. onCreate starts the coroutine observers and,
 * when the view model has no thread yet, builds a ThreadDraft from the arguments and requests the
 * thread video; onViewCreated then binds the player, the controller and the click listeners. Edits
 * come in through applyAnnotationChangeSet, which merges them into the view model and the saved
 * draft and updates the save control, while exitEditing either asks whether to keep an existing
 * draft or clears the edit state and leaves. The helpers that read the player position turn it
 * into a frame with the view model's TimeDigitizer, which onVideoSourceSelected assigns.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import android.app.AlertDialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.galvano.media.base.TimeDigitizer
import com.galvano.media.base.Transformation2D
import com.galvano.media.base.applyTransformation
import com.galvano.media.base.dataModels.VideoSource
import com.galvano.media.base.enums.Visibility
import com.galvano.media.player.GalvanoPlayerView
import com.galvano.media.ui.GalvanoControllerEventListener
import com.galvano.media.ui.GalvanoPlayerController
import com.galvano.spoch.R
import com.galvano.spoch.databinding.EditVideoBottomControlsBinding
import com.galvano.spoch.databinding.FragmentVideoEditBinding
import com.galvano.spoch.main.core.AppSessionChecker
import com.galvano.spoch.main.ui.common.ClickGuard
import com.galvano.spoch.main.ui.common.ResultHandler
import com.galvano.spoch.main.ui.screens.videoPlayer.util.FullScreenVideoHelper
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoMode
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoPlayerArguments
import com.galvano.spoch.main.ui.screens.videoPlayer.util.paramsFromBundle
import com.galvano.spoch.main.ui.screens.videoPlayer.util.showAnnotationReply
import com.galvano.spoch.main.utils.isLandscape
import com.galvano.spoch.models.tags.application.TagInfo
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet
import com.galvano.spoch.models.videos.draft.ThreadDraft
import com.galvano.spoch.networks.services.UserService
import com.galvano.spoch.utils.CrashlyticsLogUtil
import com.galvano.spoch.utils.TimeUtil
import com.galvano.spoch.utils.videos.AnnotationHelper
import com.galvano.spoch.views.shapes.color.DrawingColor
import com.galvano.spoch.views.shapes.color.RGBA
import com.galvano.spoch.views.widgets.AnnotationsListview
import com.galvano.spoch.views.widgets.EditShapeView
import com.galvano.spoch.views.widgets.ListAnnotationsController
import com.galvano.spoch.views.widgets.ShapeView
import com.galvano.spoch.views.widgets.ShapeViewBase
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VideoEditFragmentNew() : Hilt_VideoEditFragmentNew() {
    /**
     * Both player and controller are assigned in onViewCreated; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var player: GalvanoPlayerView
    lateinit var controller: GalvanoPlayerController

    private val viewModelDelegate by viewModels<VideoEditViewModel>()
    /**
     * This instance is built at construction, before attachment; onViewCreated hands a separate
     * VideoEditTagsUpdater to the result registration.
     */
    lateinit var lifecycleHelper: VideoEditTagsUpdater

    var drawingColor: RGBA = DrawingColor.red

    /**
     * Points at previewContainer, which serves as the host area for the embedded annotation list
     * and is emptied on every onViewCreated.
     */
    private lateinit var mEditedAnnotationArea: RelativeLayout

    private var _binding: FragmentVideoEditBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!
    
    private var _bottomControlsBinding: EditVideoBottomControlsBinding? = null
    /**
     * Bound onto the same root view as binding, so it finds its views inside this fragment's
     * layout instead of inflating a second copy.
     */
    private val bottomControlsBinding get() = _bottomControlsBinding!!

    /**
     * Set only by initListAnnotationController. exitEditing checks isInitialized first, but
     * clearStaleSelection and refreshAnnotationList assume it is already set.
     */
    lateinit var mListAnnotationsController: ListAnnotationsController

    var activityResultHandler: ResultHandler? = null

    val viewModel: VideoEditViewModel
        get() = viewModelDelegate

    @Inject
    lateinit var clickGuard: ClickGuard
    /**
     * Once registered in onViewCreated it stays non-null, so a recreated view does not register a
     * second time.
     */
    var resultLauncher: ResultHandler? = null

    lateinit var mShapeView: EditShapeView

    /**
     * In landscape, clicks and presses on the controller hide the preview container, and hiding
     * the controls or toggling fullscreen shows it again.
     */
    private val controllerEventListener: GalvanoControllerEventListener =
        object : GalvanoControllerEventListener {
            override fun onViewClicked(view: View) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.previewContainer.visibility = View.GONE
                }
            }

            override fun onVideoSourceSelected(source: VideoSource) {
                // Every millis-to-frame conversion in this fragment goes through this digitizer,
                // built from the selected source's frame rate.
                viewModel.timeDigitizer = TimeDigitizer(source.fps)
            }

            override fun onViewPressed(view: View) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.previewContainer.visibility = View.GONE
                }
            }

            override fun onCloseRequested() {
                // Animates the swap from the controls bar and progress bar to the timeline
                // container.
                val rootView = binding!!.root
                TransitionManager.beginDelayedTransition(rootView, AutoTransition())
                binding.controlsBar.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                bottomControlsBinding.timelineContainer.visibility = View.VISIBLE
            }

            override fun onTransformChanged(transformation: Transformation2D) {
                // This callback can arrive after onDestroyView; returning on a null binding keeps
                // it away from a cleared view.
                val container = _binding?.shapeEditor ?: return
                container.applyTransformation(transformation)
            }

            override fun onControlsHidden() {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.previewContainer.visibility = View.VISIBLE
                }
            }

            override fun onNextAnnotationClicked(view: View) {
                requireActivity().finish()
            }

            override fun onFullscreenToggled() {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.previewContainer.visibility = View.VISIBLE
                }
            }

            override fun onMenuClicked(view: View) {
                FullScreenVideoHelper.applyDefaultOrientation(requireActivity())
            }

            override fun onVisibilityChanged(visibility: Visibility) {
                // Only on tablets in landscape does the timeline follow the controller's
                // visibility, with visibility.value used directly as the View visibility.
                if (viewModel.deviceInfo.isTablet && requireContext().isLandscape()) {
                    bottomControlsBinding.timelineContainer.visibility =
                        visibility.value
                }
            }
        }

    init {
        lifecycleHelper = VideoEditTagsUpdater(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // An invalid session is only logged; creation carries on either way.
        if (!AppSessionChecker.sessionValid) {
            CrashlyticsLogUtil.logError(
                TAG,
                "onCreate() -> AppSessionChecker.isSessionInitializationDone is false"
            )
        }
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(clickGuard)
        viewModel.orientationListener.callback = VideoEditCallback(this, 0)

        // These coroutines run in the fragment's lifecycleScope and are cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            collectVideoEvents()
        }
        lifecycleScope.launch {
            collectLoadingStatus()
        }
        lifecycleScope.launch {
            ObserveUiStateWhileStarted(this@VideoEditFragmentNew).invoke()
        }
        lifecycleScope.launch {
            ObserveEditEventsWhileStarted(this@VideoEditFragmentNew).invoke()
        }
        lifecycleScope.launch {
            ObserveReloadStatusWhileStarted(this@VideoEditFragmentNew).invoke()
        }

        val viewModel = viewModel
        val params: VideoPlayerArguments = VideoPlayerArguments.fromBundle(requireArguments())

        // The thread is null on first creation or after exitEditing clears it; a recreated
        // fragment whose view model survived skips the reload. The arguments must hold thread_id,
        // since requireNonNull throws without it, and room_id, since roomId!! throws without it.
        // The draft is created before the video request.
        if (viewModel.thread == null) {
            viewModel.arguments = params.bundle
            viewModel.videoEditorParams = paramsFromBundle(viewModel.arguments!!)

            // Get the room and thread ids from the arguments
            val bundle: Bundle = viewModel.arguments!!
            val roomId = bundle.getString("room_id")
            val threadId = bundle.getString("thread_id")
            viewModel.threadDraft = ThreadDraft(
                viewModel.userSession.userId, Objects.requireNonNull(
                    viewModel.selectedTeamManager.getTeamResource().id
                )!!, Objects.requireNonNull(threadId)!!
            )

            viewModel.getThreadVideo(roomId!!, threadId!!, false)
        }
        // App settings load once per view model: the loading state is marked first, and
        // PauseTimerSettingsResultHandler then receives the UserService result.
        if (viewModel.userAppSettings == null) {
            viewModel.viewModelScope.launch {
                MarkPauseTimerSettingsLoading(viewModel).invoke()
            }
            UserService.loadAppSettings(PauseTimerSettingsResultHandler(viewModel))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoEditBinding.inflate(inflater, container)
        // The bottom controls are looked up inside the already inflated root rather than inflated
        // on their own.
        _bottomControlsBinding = EditVideoBottomControlsBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are cleared so the fragment holds no views once its view hierarchy is
        // gone.
        _binding = null
        _bottomControlsBinding = null
    }

    fun exitEditing() {
        // Refresh the dataset in case the position has been changed.
        if (::mListAnnotationsController.isInitialized) {
            mListAnnotationsController.adapter.notifyDataSetChanged()
        }

        // If the thread draft exists in the storage, the user needs to decide
        // what to do with the changes.
        if (viewModel.threadDraft!!.isDraftExist) {
            // Playback is paused while the dialog is open.
            player.pause()
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.save_changes)
            builder.setMessage(R.string.video_edit_save_draft_or_discard)
            builder.setPositiveButton(R.string.common_save, VideoEditDialogListener(this, 5))
            builder.setNegativeButton(R.string.common_discard) { _, _ ->
                viewModel.threadDraft!!.deleteFromStorage()
                exitEditing()
            }
            builder.show()
            return
        }

        // Discard the changes by null-ing the thread model
        viewModel.thread = null

        // Discard the changes by deleting the draft for this thread
        val viewModel = viewModel
        val threadDraft: ThreadDraft = viewModel.threadDraft!!
        threadDraft.deleteFromStorage()

        // Clear the annotationChange set
        val annotationChangeSet: AnnotationChangeSet = viewModel.annotationChangeSet
        annotationChangeSet.clear()

        // Pops this fragment when the back stack has entries; otherwise the exit is passed to the
        // activity's back handling.
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Each call makes a new listener; onViewCreated adds one to each newly created player view.
     */
    private fun getPlayerEventListener() = PlayerEventListener(this)

    /**
     * Needs annotationsDatabase, timeDigitizer, player, controller and mEditedAnnotationArea to be
     * set, so it can only run after onViewCreated and after a video source has been selected. The
     * list starts collapsed while the view model is not ready.
     */
    fun initListAnnotationController(viewModel: VideoEditViewModel) {
        mListAnnotationsController = AnnotationsListview.embed(
            requireContext(),
            viewModel.videoEditorParams,
            viewModel.annotationsDatabase!!,
            viewModel.userTeamRepository,
            viewModel.timeDigitizer!!,
            mEditedAnnotationArea,
            player,
            controller,
            VideoMode.EDIT,
            TimeUtil.isOverOneHour(viewModel.videoEditorParams.duration),
            viewModel.videoComponentSubject,
            { VideoEditModelSupplier(viewModel).invoke() as Long },
            { creator, _ ->
                // A tapped creator tag opens the replies of that annotation.
                player.pause()
                // Replies open in the parent fragment manager, using the fragment arguments kept
                // in the view model.
                showAnnotationReply(creator, viewModel.arguments!!, parentFragmentManager)
            },
            VideoEditUpdater(viewModel, 0),
            VideoEditUpdater(viewModel, 1),
            DeletedItemCallback(this),
            isInitialStateCollapsed = !viewModel.isReady,
            onPauseChanged = VideoEditUpdater(viewModel, 2)
        )
    }

    /**
     * Needs the binding, the digitizer and a non-null annotations list on the video; mShapeView is
     * set only after binding succeeds.
     */
    fun initShapeView(video: Thread) {
        ShapeView.bindWithDefaultColor(
            requireContext(),
            binding!!.shapeEditor,
            controller,
            player,
            viewModel.timeDigitizer!!,
            video.threadContentVideo.annotations!!,
            viewModel.videoComponentSubject
        )
        mShapeView = binding!!.shapeEditor
    }

    override fun onPause() {
        super.onPause()
        // The player position is stored as the start position only once arguments and a thread are
        // present.
        if (viewModel.arguments != null && viewModel.thread != null) {
            viewModel.setStartPosition(player.getCurrentPosition())
        }
    }

    /**
     * Writes a marker flag into the saved state bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Indicate that onSaveInstanceState has been called
        outState.putBoolean("onSaveInstanceState", true)
    }

    override fun onStart() {
        super.onStart()
        // The orientation listener runs only between onStart and onStop.
        viewModel.orientationListener.enable()
    }

    override fun onStop() {
        super.onStop()
        viewModel.orientationListener.disable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The preview area is cleared and the timeline hidden at first; onCloseRequested later
        // shows the timeline.
        mEditedAnnotationArea = binding.previewContainer
        mEditedAnnotationArea.removeAllViews()
        bottomControlsBinding.timelineContainer.visibility = View.GONE

        // Bind the player view to the view lifecycle
        val playerView = binding.videoPlayer
        // The player view follows the view lifecycle, so each recreated view is observed alone.
        viewLifecycleOwner.lifecycle.addObserver(playerView)
        player = playerView
        playerView.playerEventListeners.add(getPlayerEventListener())

        // Attach the controller to the player
        val controllerView = binding.playerControls
        controllerView.bind(player, viewModel.controllerStorage, null)
        controller = controllerView
        controllerView.eventListener = controllerEventListener
        val visibility = Visibility.GONE
        controller.setMenuButtonVisibility(visibility)
        controller.setCloseButtonVisibility(visibility)

        bottomControlsBinding.previousButton.setOnClickListener(VideoEditClickListener(this, 0))
        bottomControlsBinding.nextButton.setOnClickListener(VideoEditClickListener(this, 1))
        binding.startTimeText.setOnClickListener(VideoEditClickListener(this, 3))
        // endTimeText acts as the save control and stays disabled until updateSaveButtonState
        // finds pending changes.
        binding.endTimeText.isEnabled = false
        binding.endTimeText.setOnClickListener(VideoEditClickListener(this, 2))

        // Registration happens only once per fragment instance, even when the view is recreated.
        if (resultLauncher != null) {
            return
        }
        resultLauncher = viewModel.activityResultService.registerForActivityResult2(
            viewModel.secondaryGeneratedId,
            this,
            VideoEditTagsUpdater(this)
        )
    }

    /**
     * The order matters. Changes are merged first into the in-memory change set, then into the
     * draft, which is persisted, and then into the view model's data, which is published in a
     * coroutine. The save control is updated last so it reflects the merged set.
     */
    fun applyAnnotationChangeSet(annotationChangeSet: AnnotationChangeSet) {
        val viewModel = viewModel

        // Store the changes in the view model
        viewModel.annotationChangeSet.merge(annotationChangeSet)
        viewModel.threadDraft!!.mergeAnnotationChangeSet(annotationChangeSet)
        viewModel.threadDraft!!.saveToStorage()

        // Apply the annotation changeSet
        viewModel.mergeAnnotationChangeSet(annotationChangeSet)
        viewModel.viewModelScope.launch {
            PublishMergedAnnotationChangeSet(viewModel).invoke()
        }
        updateSaveButtonState()
    }

    /**
     * The selection is kept only while the current frame equals the list's selected time id;
     * otherwise both the tracked time and the selected canvas annotation are cleared.
     */
    fun clearStaleSelection() {
        val viewModel = viewModel
        val lastPosition: Long = player.getCurrentPosition()

        // Only clear the selection if the current time id isn't associated with the current tracked time
        val timeDigitizer = viewModel.timeDigitizer!!
        val frame = timeDigitizer.millisToFrame(lastPosition)
        if (frame != mListAnnotationsController.selectedItemTimeId) {
            mListAnnotationsController.clearTrackedTime()
            viewModel.selectedCanvasAnnotation = null
        }
    }

    /**
     * The list receives the thread's annotations, and forceLoad is passed on to filterData.
     */
    fun refreshAnnotationList(forceLoad: Boolean) {
        // Get the annotations of the thread
        val annotationsList = viewModel!!.thread!!.threadContentVideo.annotations

        // Set the annotations to the list controller
        mListAnnotationsController.setData(annotationsList)

        // Refresh the annotations; eligible for decoration by the filters
        mListAnnotationsController.filterData(forceLoad)
    }

    fun updateSaveButtonState() {
        // Enabled exactly when annotationChangeSet holds at least one change.
        binding!!.endTimeText.setEnabled(!viewModelDelegate.annotationChangeSet.isEmpty())
    }

    /**
     * Loads the thread's annotations into the shape editor and redraws the shapes for the frame at
     * the current player position.
     */
    fun refreshShapeAnnotations() {
        // Set the annotations to the shape editor
        val currentPosition: Long = player.getCurrentPosition()
        val lastTime = viewModel!!.timeDigitizer!!.millisToFrame(currentPosition)
        val shapeViewBase: ShapeViewBase = binding!!.shapeEditor
        shapeViewBase.setAnnotations(viewModel!!.thread!!.threadContentVideo.annotations)

        // Refresh the shapes for the current frame
        binding!!.shapeEditor.refreshShapesForFrame(lastTime)
    }

    /**
     * Replaces tagInfoCollection with the tags at the current frame. Each tag becomes an
     * annotation that is prepared on the shape editor at that frame's time in seconds; the
     * annotations are then sorted and converted back to TagInfo, so the collection follows the
     * sorted order.
     */
    fun updateTagsForCurrentTime() {
        val millis: Long = player.getCurrentPosition()
        val frame = viewModel.timeDigitizer!!.millisToFrame(millis)
        // Get the tags for the selected time
        val listTagInfo = viewModel!!.thread!!.threadContentVideo.annotations.getListTagInfoByTimeId(
           frame,
            viewModel!!.timeDigitizer
        )

        // Convert the tags to annotations and prepare them on the shape editor.
        val annotationsList: MutableList<Annotation> = ArrayList()
        for (tagInfo in listTagInfo) {
            val annotation = AnnotationHelper.toTagAnnotation(tagInfo)
            val annotationTime = viewModel.timeDigitizer!!.frameToSeconds(frame)
            mShapeView.prepareAnnotation(annotationTime, annotation)
            annotationsList.add(annotation)
        }

        // Sort the tag annotations
        AnnotationHelper.sortTags(annotationsList)

        // Store the tag info in the view model
        val tagInfoList = ArrayList<TagInfo>()
        for (annotation in annotationsList) {
            val tagBase = AnnotationHelper.toTagBase(annotation)
            val tagInfo = if (tagBase != null) TagInfo(tagBase) else null
            tagInfoList.add(tagInfo!!)
        }
        val viewModel = viewModel
        viewModel.tagInfoCollection.items.clear()
        viewModel.tagInfoCollection.items.addAll(tagInfoList)
    }

    companion object {
        /**
         * Log tag used when reporting the invalid-session case to Crashlytics.
         */
        private const val TAG = "VideoEditFragmentNew"
    }
}

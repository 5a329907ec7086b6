/*
 * Shows a preview of one video comment in a player with an annotation overlay and an annotation
 * list, inside a Hilt-injected fragment. onCreate starts two collectors that run only while the
 * fragment is STARTED. One drives the progress bar and error dialog from the view model's uiState
 * and, on success, wires sources, pause intervals, the shape overlay and the annotation list into
 * the player and controller. The other reacts to popup-menu events. onViewCreated must run before
 * either collector acts, because it assigns the lateinit player and controller that the success
 * branch uses. Playback position flows from player callbacks into the view model as milliseconds
 * and, through the digitizer, as frame notifications on the video component subject.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.galvano.media.base.GalvanoPlayerEventListener
import com.galvano.media.base.Transformation2D
import com.galvano.media.base.applyTransformation
import com.galvano.media.base.dataModels.VideoSource
import com.galvano.media.base.enums.PlaybackState
import com.galvano.media.player.GalvanoPlayerView
import com.galvano.media.ui.GalvanoControllerEventListener
import com.galvano.media.ui.GalvanoPlayerController
import com.galvano.spoch.R
import com.galvano.spoch.databinding.FragmentVideoCommentPreviewBinding
import com.galvano.spoch.main.core.AppSessionChecker
import com.galvano.spoch.main.ui.screens.videoPlayer.util.FullScreenVideoHelper
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoMode
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoPlayerArguments
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.events.VideoEvent
import com.galvano.spoch.main.utils.ResultStatus
import com.galvano.spoch.models.popupmenu.PopupMenuItem
import com.galvano.spoch.models.popupmenu.PopupMenuSettingsItem
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.VideoPlaybackPopupMenuDialogFragment
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerPopupMenuDialogFragment
import com.galvano.spoch.utils.CrashlyticsLogUtil
import com.galvano.spoch.utils.TimeUtil
import com.galvano.spoch.utils.VideoComponentSubjectImplement
import com.galvano.spoch.views.widgets.AnnotationsListview
import com.galvano.spoch.views.widgets.ShapeView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VideoCommentPreviewFragment : Hilt_VideoCommentPreviewFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the state survives configuration changes
     * and the fragment re-reads it instead of reloading.
     */
    val viewModel: VideoCommentPreviewViewModel by viewModels()
    /**
     * Built once on first use and reused for every error, so only one dialog instance ever exists.
     */
    private val alertDialog: AlertDialog by lazy { buildAlertDialog() }
    /**
     * Non-null only between onCreateView and onDestroyView; delayed callbacks use binding?.
     * because they may run after the view is gone.
     */
    private var binding: FragmentVideoCommentPreviewBinding? = null
    lateinit var player: GalvanoPlayerView
    private lateinit var controller: GalvanoPlayerController
    private lateinit var mEditedAnnotationArea: RelativeLayout
    /**
     * Held so that a cancel event can dismiss the popup; onCreate re-attaches it from the fragment
     * manager after recreation.
     */
    private var popupMenuDialog: VideoPlaybackPopupMenuDialogFragment? = null

    companion object {
        /**
         * Id of the single menu item shown by the popup in onPreviousAnnotationClicked.
         */
        const val EDIT_TAGS_REQUEST_KEY = "EDIT_VIDEO_EDIT_TAGS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A session that is not valid is only logged, and creation continues regardless.
        if (!AppSessionChecker.sessionValid) {
            CrashlyticsLogUtil.logError("VideoCommentPreviewFragment", "onCreate() -> AppSessionChecker.isSessionInitializationDone is false")
        }
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            (parentFragmentManager.findFragmentByTag(VideoPlaybackPopupMenuDialogFragment::class.java.name) as? VideoPlaybackPopupMenuDialogFragment)?.let {
                popupMenuDialog = it
            }
        }

        // Registered once here, but it only fires between enable() in onStart and disable() in
        // onStop.
        viewModel.orientationListener.callback = { orientation ->
            // In case the phone supports switching to reverse landscape orientation, don't use sensor data
            if (!resources.getBoolean(R.bool.video_player_activity_and_smallest_screen_width_di_can_handle_landscape_reverse)) {
                FullScreenVideoHelper.applyOrientation(requireActivity(), requireContext(), orientation.orientation)
            }
        }

        // Listen to uiState changes
        lifecycleScope.launch {
            // Collection restarts on every STARTED and is cancelled below it, so the controller
            // and player assigned in onViewCreated exist whenever a state arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (val resultStatus = state.resultStatus) {
                        is ResultStatus.Success -> {
                            binding!!.progressBar.visibility = View.GONE
                            // Only enabled autoplay entries count, and seconds are converted to
                            // milliseconds: enabled timers of 5 and 10 with a disabled 30 give
                            // [5000, 10000].
                            val pauseIntervals: ArrayList<Long> = state.userAppSettings!!.playback.autoPlay.autoplayTimes.filter { it.isEnabled }.map { it.autoplayTimer * 1000L }.toCollection(ArrayList())
                            controller.setAnnotationPauseIntervals(pauseIntervals)
                            // True only on first creation, so the entrance transition is skipped
                            // after recreation.
                            val shouldPostDelay = savedInstanceState == null
                            controller.setVideoSources(state.pendingLazy.value)
                            player.setAnnotationTimes(state.cachedLazy.value)
                            // Assumes digitizer and thread are non-null whenever the status is
                            // Success, and throws otherwise.
                            ShapeView.bindWithDefaultColor(
                                requireContext(),
                                binding!!.shapeView,
                                controller,
                                player,
                                state.digitizer!!,
                                state.thread!!.threadContentVideo.annotations,
                                viewModel.videoComponentSubject
                            )
                            // The position lambda reads viewModel.lastPosition at call time, so
                            // the list always sees the latest value written by the player
                            // listener.
                            AnnotationsListview.embed(
                                requireContext(),
                                state.videoEditorParams,
                                state.lazyTail.value!!,
                                viewModel.userTeamRepository,
                                state.digitizer!!,
                                mEditedAnnotationArea,
                                player,
                                controller,
                                VideoMode.PREVIEW_COMMENT,
                                TimeUtil.isOverOneHour(state.videoEditorParams.duration),
                                viewModel.videoComponentSubject,
                                { viewModel.lastPosition },
                                { _, _ -> },
                                null,
                                FragmentCallbackHandler(this@VideoCommentPreviewFragment, 0),
                                null,
                                isInitialStateCollapsed = !state.isListExpanded,
                                onPauseChanged = FragmentCallbackHandler(this@VideoCommentPreviewFragment, 1)
                            )
                            // Leaves playback paused once the sources and annotations are bound.
                            player.pause()

                            if (shouldPostDelay) {
                                // Animates the layout change 300 ms later; binding?. skips it if
                                // the view was destroyed in the meantime.
                                binding!!.contentLayout.postDelayed({
                                    binding?.let { TransitionManager.beginDelayedTransition(it.rootLayout, AutoTransition()) }
                                }, 300L)
                            }
                        }
                        is ResultStatus.Loading -> {
                            binding!!.progressBar.visibility = View.VISIBLE
                        }
                        is ResultStatus.Error -> {
                            binding!!.progressBar.visibility = View.GONE
                            val messageId = resultStatus.errorMessage
                            // A null message shows nothing. An already visible dialog keeps its
                            // text rather than being re-shown.
                            if (messageId != null && !alertDialog.isShowing) {
                                alertDialog.setMessage(messageId)
                                alertDialog.show()
                            }
                        }
                    }
                }
            }
        }

        // Publish Editor events per lifecycle
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.videoEventManager.eventFlow().collect { event ->
                    when (event) {
                        VideoEvent.PopupMenuEvent.PopupMenuButtonClickEvent.CancelButtonClickEvent -> {
                            // The safe call makes this a no-op when no popup was ever opened.
                            popupMenuDialog?.dismiss()
                        }
                        VideoEvent.PopupMenuEvent.PopupMenuButtonClickEvent.EditVideoButtonClickEvent -> {
                        }
                        is VideoEvent.PopupMenuEvent.PopupMenuSettingsItemTouchEvent -> {
                            // Position 0 is the only settings row, the pause timer, that
                            // onPreviousAnnotationClicked adds.
                            if (event.position == 0) { // pause timer
                                popupMenuDialog?.dismiss()
                                val pauseTimerPopupMenuDialogFragment =
                                    PauseTimerPopupMenuDialogFragment.newInstance(viewModel.uiState.value.userAppSettings!!.playback.autoPlay.autoplayTimes)
                                // Saves the current position before the new dialog takes over.
                                viewModel.updateStartPosition(player.currentPosition)
                                pauseTimerPopupMenuDialogFragment.showNow(parentFragmentManager, "POPUP_MENU_PAUSE_TIMER_MENU")
                                // Clears the not-focusable flag on the activity window after the
                                // dialog is shown.
                                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        // Bound to this fragment's lifecycle, so results under "PAUSE_TIMER_FRAGMENT" are
        // delivered only while it is at least started.
        parentFragmentManager.setFragmentResultListener(
            "PAUSE_TIMER_FRAGMENT",
            this,
            PauseTimerResultListener(this)
        )

        val arguments = VideoPlayerArguments.fromBundle(requireArguments())
        val uiState = viewModel.uiState.value
        // Load data only when it is not already present in the state
        if (uiState.userAppSettings == null || uiState.thread == null || uiState.comment == null) {
            viewModel.extractDataFromArguments(arguments)
            viewModel.getCommentAndThreadData()
        }
    }

    /**
     * The only button dismisses the dialog, and the message is set per error before showing.
     */
    private fun buildAlertDialog(): AlertDialog {
        return AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme).apply {
            setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
        }.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoCommentPreviewBinding.inflate(inflater, container, false)
        // Only valid right after inflate, since binding is cleared in onDestroyView.
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views. Later code that uses binding!! must therefore
        // run only while the view exists.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Stores the position on every pause so it can be reused later. This relies on
        // onViewCreated having assigned player.
        viewModel.updateStartPosition(player.currentPosition)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes a marker only. onCreate checks just whether the restored bundle is non-null.
        outState.putBoolean("onSaveInstanceState", true)
    }

    override fun onStart() {
        super.onStart()
        // Orientation updates are received only while the fragment is visible, matching the
        // collectors.
        viewModel.orientationListener.enable()
    }

    override fun onStop() {
        super.onStop()
        viewModel.orientationListener.disable()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        mEditedAnnotationArea = binding!!.contentLayout
        player = binding!!.playerView.apply {
            // The player observes the view lifecycle, not the fragment lifecycle, so it follows
            // view recreation.
            this@VideoCommentPreviewFragment.viewLifecycleOwner.lifecycle.addObserver(this)
        }

        player.playerEventListeners.add(object : GalvanoPlayerEventListener {

            // Buffering updates are ignored until the first READY state has revealed the views.
            private var isReady = false

            override fun onEvent(event: Int?, bytes: ByteArray?, key: String?, data: Map<String, List<String>>?) {
                // Any player event triggers a fresh request for comment and thread data.
                viewModel.getCommentAndThreadData()
            }

            override fun onBuffering(milliseconds: Long) {
                if (isReady) {
                    // The reported milliseconds become the last position. They are turned into a
                    // frame only when a digitizer is loaded, and a null digitizer skips the
                    // notification.
                    viewModel.lastPosition = milliseconds
                    viewModel.uiState.value.digitizer?.millisToFrame(milliseconds)?.let { frame ->
                        viewModel.videoComponentSubject.updateAndNotify(VideoComponentSubjectImplement.ACTION.TIME_ID_CHANGED, frame)
                    }
                }
            }

            override fun onStateChanged(playbackState: PlaybackState) {
                when (playbackState) {
                    PlaybackState.IDLE -> {
                    }
                    PlaybackState.BUFFERING -> {
                    }
                    PlaybackState.READY -> {
                        // Runs once per listener: the first READY reveals the controls, overlay
                        // and content and publishes the starting frame, and later READY states do
                        // nothing.
                        if (!isReady) {
                            binding!!.apply {
                                controllerView.visibility = View.VISIBLE
                                shapeView.visibility = View.VISIBLE
                                contentLayout.visibility = View.VISIBLE
                            }
                            isReady = true
                            viewModel.lastPosition = player.currentPosition
                            viewModel.uiState.value.digitizer?.millisToFrame(viewModel.lastPosition)?.let { frame ->
                                viewModel.videoComponentSubject.updateAndNotify(VideoComponentSubjectImplement.ACTION.TIME_ID_CHANGED, frame)
                            }
                        }
                    }
                    PlaybackState.ENDED -> {
                    }
                }
            }
        })
        val controllerView = binding!!.controllerView
        // The controller takes its stored state from the view model, so that state outlives the
        // view.
        controllerView.bind(player, viewModel.controllerStorage, null)
        controller = controllerView
        // The listener is attached after bind.
        controllerView.eventListener = controllerEventListener
    }

    /**
     * Created with the fragment, but every handler reaches views through binding, so calls are
     * expected only while the view exists.
     */
    private val controllerEventListener = object : GalvanoControllerEventListener {

        override fun onCloseRequested() {
            // Animates hiding the anchor view and progress bar together.
            TransitionManager.beginDelayedTransition(binding!!.rootLayout, AutoTransition())
            binding!!.anchorView.visibility = View.GONE
            binding!!.progressBar.visibility = View.GONE
        }

        override fun onTransformChanged(transform2D: Transformation2D) {
            // The safe call skips the transform when the view is already gone.
            binding?.shapeView?.apply {
                applyTransformation(transform2D)
            }
        }

        override fun onViewPressed(view: View) {
            // In landscape only, the content layout hides while the controls are in use and
            // returns in onControlsHidden; portrait is left unchanged.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) binding!!.contentLayout.visibility = View.GONE
        }

        override fun onViewClicked(view: View) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) binding!!.contentLayout.visibility = View.GONE
        }

        override fun onControlsHidden() {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) binding!!.contentLayout.visibility = View.VISIBLE
        }

        override fun onFullscreenToggled() {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding!!.contentLayout.visibility = View.VISIBLE
            }
        }

        override fun onMenuClicked(view: View) {
            // Resets the activity to its default orientation.
            FullScreenVideoHelper.applyDefaultOrientation(requireActivity())
        }

        override fun onVideoSourceSelected(source: VideoSource) {

        }

        // Pauses playback and opens a popup with one edit-tags item and one pause-timer setting.
        override fun onPreviousAnnotationClicked(view: View) {
            player.pause()

            val menuItems = arrayListOf<PopupMenuItem>().apply {
                add(PopupMenuItem(EDIT_TAGS_REQUEST_KEY, getString(R.string.edit_tags), false))
            }
            val popupMenuSettingsItems = arrayListOf<PopupMenuSettingsItem>().apply {
                add(PopupMenuSettingsItem(getString(R.string.pause_timer)))
            }
            popupMenuDialog = VideoPlaybackPopupMenuDialogFragment.newInstance(menuItems, popupMenuSettingsItems)
            // The class-name tag lets onCreate find this dialog again after recreation.
            popupMenuDialog!!.show(parentFragmentManager, VideoPlaybackPopupMenuDialogFragment::class.java.name)
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }

        override fun onNextAnnotationClicked(view: View) {
            // Leaves the screen through the activity's back handling.
            requireActivity().onBackPressed()
        }
    }
}

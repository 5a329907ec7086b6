/*
 * Plays a thread's video in preview mode, with annotations, a shape overlay and a popup menu that
 * can open the editor or the pause-timer settings. On first creation, onCreate reads the room id
 * and thread id from the arguments and asks the view model to load the video and the user
 * settings. It then starts four collectors, each reacting to one view model status flow or to the
 * video event manager. Those collectors use the player and controller that onViewCreated wires up;
 * this works because they run only while the fragment is at least STARTED. Popup menu taps come
 * back as fragment results and are re-sent as VideoEvents, so the event collector is the one place
 * that acts on menu choices. The playback position is saved into the view model on pause, on
 * player events and before opening the editor, and both load handlers seek to
 * viewModel.editorParams.startPosition.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.preview

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.galvano.core.networks.RetrofitException
import com.galvano.media.base.GalvanoPlayerEventListener
import com.galvano.media.base.TimeDigitizer
import com.galvano.media.base.Transformation2D
import com.galvano.media.base.applyTransformation
import com.galvano.media.base.dataModels.VideoSource
import com.galvano.media.base.enums.PlaybackState
import com.galvano.media.player.GalvanoPlayerView
import com.galvano.media.ui.DialogButtonListener
import com.galvano.media.ui.GalvanoControllerEventListener
import com.galvano.media.ui.GalvanoPlayerController
import com.galvano.spoch.R
import com.galvano.spoch.databinding.FragmentVideoPreviewBinding
import com.galvano.spoch.main.core.AppSessionChecker
import com.galvano.spoch.main.ui.screens.videoPlayer.edit.VideoEditFragmentNew
import com.galvano.spoch.main.ui.screens.videoPlayer.util.FullScreenVideoHelper
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoMode
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoPlayerArguments
import com.galvano.spoch.main.ui.screens.videoPlayer.util.paramsFromBundle
import com.galvano.spoch.main.ui.screens.videoPlayer.util.showAnnotationReply
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.events.VideoEvent
import com.galvano.spoch.main.utils.ResultStatus
import com.galvano.spoch.models.playbacksettings.AutoplayTime
import com.galvano.spoch.models.playbacksettings.UserAppSettings
import com.galvano.spoch.models.popupmenu.PopupMenuItem
import com.galvano.spoch.models.popupmenu.PopupMenuSettingsItem
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.models.videos.annotations.AnnotationsDatabase
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.VideoPlaybackPopupMenuDialogFragment
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerPopupMenuDialogFragment
import com.galvano.spoch.utils.CrashlyticsLogUtil
import com.galvano.spoch.utils.TimeUtil
import com.galvano.spoch.utils.VideoComponentSubjectImplement
import com.galvano.spoch.utils.videos.callback.SourceType
import com.galvano.spoch.views.widgets.AnnotationsListview
import com.galvano.spoch.views.widgets.ListAnnotationsController
import com.galvano.spoch.views.widgets.ShapeView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Hilt generates the Hilt_ base class that performs injection. The view model comes from
 * viewModels(), so it survives configuration changes and keeps the loaded thread, settings and
 * arguments across recreation.
 */
@AndroidEntryPoint
class VideoPreviewFragmentNew : Hilt_VideoPreviewFragmentNew() {

    val viewModel: VideoPreviewViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView. onTransformChanged checks it with a
     * safe call; the other handlers assert it with !!.
     */
    private var binding: FragmentVideoPreviewBinding? = null
    /**
     * Assigned in onViewCreated together with controller. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var player: GalvanoPlayerView
    private lateinit var controller: GalvanoPlayerController
    /**
     * Stays null until setupAnnotations has run, and is replaced on every later call. Reply-count
     * updates that arrive while it is null are dropped.
     */
    private var annotationsListController: ListAnnotationsController? = null
    /**
     * Set to the preview container in onViewCreated and handed to the annotation list as its
     * editing area.
     */
    private lateinit var mEditedAnnotationArea: RelativeLayout
    /**
     * Holds the last menu dialog shown, or the one found again by tag after recreation, so that
     * cancel, edit and settings events can dismiss it.
     */
    private var popupMenuDialog: VideoPlaybackPopupMenuDialogFragment? = null


    /**
     * The dialog is not cancelable, so it closes only through its OK button, which is handled by
     * the DialogButtonListener.
     */
    private fun showErrorDialog(@StringRes message: Int) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(message)
        builder.setPositiveButton("OK", DialogButtonListener(2))
        builder.setCancelable(false)
        builder.create().show()
    }

    /**
     * Reads the Result stored under "Result_key": API 33 and above use the typed getSerializable
     * overload, and older versions cast. Only a PopupMenuItemTouch whose key equals
     * EDIT_TAGS_RESULT_KEY is forwarded to the event manager, as EditVideoButtonClickEvent. The
     * event collector in onCreate then performs the navigation. Every other result is ignored
     * here.
     */
    fun onPopupMenuResult(result: Bundle) {
        val clickedItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getSerializable(
                "Result_key",
                VideoPlaybackPopupMenuDialogFragment.Result::class.java
            )!!
        } else {
            result.getSerializable("Result_key") as VideoPlaybackPopupMenuDialogFragment.Result
        }
        if (clickedItem is VideoPlaybackPopupMenuDialogFragment.PopupMenuItemTouch) {
            val item = clickedItem.item
            if (item.key == EDIT_TAGS_RESULT_KEY) {
                viewModel.videoEventManager.sendEvent(VideoEvent.PopupMenuEvent.PopupMenuButtonClickEvent.EditVideoButtonClickEvent)
            }
        }
    }

    private val controllerEventListener: GalvanoControllerEventListener = object : GalvanoControllerEventListener {

        override fun onVideoSourceSelected(selectedVideoSource: VideoSource) {
            // Each selected source replaces the TimeDigitizer with one built from that source's
            // fps. In this file timeDigitizer is assigned only here, yet setupAnnotations and
            // setupShapeEditor assert it is non-null.
            viewModel.timeDigitizer = TimeDigitizer(selectedVideoSource.fps)
        }

        // In landscape, a click hides the preview container, and onFullscreenToggled or
        // onControlsHidden shows it again. In portrait nothing changes.
        override fun onViewClicked(v: View) {
            val orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding!!.previewContainer.visibility = View.GONE
            }
        }

        // A press is handled exactly like a click.
        override fun onViewPressed(v: View) {
            val orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding!!.previewContainer.visibility = View.GONE
            }
        }

        override fun onCloseRequested() {
            val binding = binding!!
            // Starting an AutoTransition before the visibility changes animates both bars out
            // instead of removing them at once.
            TransitionManager.beginDelayedTransition(binding.rootView, AutoTransition())
            binding.controlsBar.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }

        override fun onPreviousAnnotationClicked(v: View) {

            val dialog: VideoPlaybackPopupMenuDialogFragment? = popupMenuDialog
            // A new menu is shown only when none was shown before, or the last one is no longer
            // added or is detached, so repeated taps do not stack copies.
            if ((dialog == null || !dialog.isAdded) || dialog.isDetached) {
                // Playback stays paused while the menu is open.
                player.pause()

                val items: ArrayList<PopupMenuItem> = ArrayList()
                // This is the single action item. Its key is EDIT_TAGS_RESULT_KEY, which
                // onPopupMenuResult matches, and its flag comes from editorParams.hasEditMode.
                items.add(
                    PopupMenuItem(
                        EDIT_TAGS_RESULT_KEY,
                        getString(R.string.video_playback_popup_menu_edit_video),
                        viewModel.editorParams.hasEditMode
                    )
                )

                val settings: ArrayList<PopupMenuSettingsItem> = ArrayList()
                // The settings list has exactly one entry, at position 0, which is the position
                // the PopupMenuSettingsItemTouchEvent handler checks.
                settings.add(PopupMenuSettingsItem(getString(R.string.settings)))

                val dialogFragment: VideoPlaybackPopupMenuDialogFragment =
                    VideoPlaybackPopupMenuDialogFragment.newInstance(items, settings)
                popupMenuDialog = dialogFragment
                // The tag is the class name, the same tag onCreate uses to find the restored
                // dialog after recreation.
                dialogFragment.show(parentFragmentManager,
                    VideoPlaybackPopupMenuDialogFragment::class.java.getName())

                // FLAG_NOT_FOCUSABLE is cleared on the activity window after showing the menu; the
                // pause-timer dialog does the same.
                requireActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
        }

        override fun onNextAnnotationClicked(v: View) {
            // Hands this tap to the activity's back handling.
            requireActivity().onBackPressed()
        }

        override fun onFullscreenToggled() {
            if (resources.configuration.orientation
                == Configuration.ORIENTATION_LANDSCAPE
            ) {
                binding!!.previewContainer.visibility = View.VISIBLE
            }
        }

        override fun onControlsHidden() {
            if (resources.configuration.orientation
                == Configuration.ORIENTATION_LANDSCAPE
            ) {
                binding!!.previewContainer.visibility = View.VISIBLE
            }
        }

        override fun onMenuClicked(v: View) {
            // Puts the activity back into its default orientation through FullScreenVideoHelper.
            FullScreenVideoHelper.applyDefaultOrientation(requireActivity())
        }

        override fun onTransformChanged(transformation: Transformation2D) {
            // This can fire after onDestroyView, when binding is null, and then returns without
            // doing anything.
            val shapeView = binding?.shapeEditor ?: return
            shapeView.applyTransformation(transformation)
        }
    }

    /**
     * Runs after every successful load. It builds an AnnotationsDatabase from the thread's
     * annotations and embeds a fresh annotation list, whose controller replaces the stored one.
     */
    private fun setupAnnotations(video: Thread) {

        val annotationsDatabase = AnnotationsDatabase(video.threadContentVideo.annotations, viewModel.timeDigitizer!!)
        val timeDigitizer = viewModel.timeDigitizer!!
        // The position is passed as a lambda, so the list reads the current
        // viewModel.playbackPosition on each call rather than a snapshot. The list starts
        // collapsed when the view model is not paused.
        annotationsListController = AnnotationsListview.embed(
            requireContext(),
            viewModel.editorParams,
            annotationsDatabase,
            viewModel.userTeamRepository,
            timeDigitizer,
            mEditedAnnotationArea,
            player,
            controller,
            VideoMode.PREVIEW,
            TimeUtil.isOverOneHour(viewModel.editorParams.duration),
            viewModel.componentSubject,
            { viewModel.playbackPosition },
            { creator, _ ->
                // A tapped creator tag opens the replies of that annotation.
                player.pause()
                // A tap on a creator tag pauses playback, then opens the replies using the stored
                // arguments.
                showAnnotationReply(creator, viewModel.arguments!!, parentFragmentManager)
            },
            null,
            VideoPreviewCallback(this, 1),
            null,
            isInitialStateCollapsed = !viewModel.isPaused,
            onPauseChanged = VideoPreviewCallback(this, 2)
        )
    }

    /**
     * Binds the shape editor with its default color to the controller, the player, the current
     * TimeDigitizer and the thread's annotations, which must be non-null.
     */
    private fun setupShapeEditor(video: Thread) {
        ShapeView.bindWithDefaultColor(
            requireContext(),
            binding!!.shapeEditor,
            controller,
            player,
            viewModel.timeDigitizer!!,
            video.threadContentVideo.annotations!!,
            viewModel.componentSubject
        )
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {

        // An invalid session is only logged; creation continues either way.
        if (!AppSessionChecker.sessionValid) {
            CrashlyticsLogUtil.logError(
                "VideoPreviewFragmentNew",
                "onCreate() -> AppSessionChecker.isSessionInitializationDone is false"
            )
        }

        super.onCreate(savedInstanceState)
        // A non-null state means recreation, where the fragment manager may have restored the menu
        // dialog. Finding it again lets later events dismiss it.
        if (savedInstanceState != null) {
            val dialog = parentFragmentManager.findFragmentByTag(
                VideoPlaybackPopupMenuDialogFragment::class.java.getName()
            ) as? VideoPlaybackPopupMenuDialogFragment
            if (dialog != null) {
                popupMenuDialog = dialog
            }
        }

        // The orientation callback is attached once here. The listener itself is enabled in
        // onStart and disabled in onStop.
        viewModel.orientationListener.callback = VideoPreviewCallback(this, 0)

        // All four collectors use the fragment lifecycle scope with repeatOnLifecycle(STARTED).
        // Collection is cancelled at each stop and starts over at each start, so the handlers can
        // run again for the same status.
        val scope = lifecycle.coroutineScope
        scope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.combinedStatusFlow.collect {
                    when (it) {
                        is ResultStatus.Success -> {
                            // Success requires userAppSettings, thread and annotationMap to be
                            // non-null. The order is: pause intervals, video sources, annotation
                            // markers, shape editor, annotation list, then the decision to play or
                            // seek.
                            binding!!.progressBar.visibility = View.GONE

                            val settings = viewModel.userAppSettings!!
                            applyAutoPlayPauseTimes(settings)

                            val video = viewModel.thread!!
                            val videoSources = viewModel.videoSources
                            controller.setVideoSources(videoSources)

                            val annotationMap = viewModel.annotationMap!!
                            player.setAnnotationTimes(
                                annotationMap as Map<Long, Boolean>
                            )

                            setupShapeEditor(video)
                            setupAnnotations(video)

                            // Takes the first key in the map's iteration order, as an Int. An
                            // empty map yields Int.MIN_VALUE, which can never equal 0.
                            val firstAnnotationOnStart = annotationMap.keys.firstOrNull()?.toInt()
                                ?: Int.MIN_VALUE

                            // Start playing unless playback should pause on an annotation at the very start
                            // or the video was opened from another source.
                            if (viewModel.isReady &&
                                !(firstAnnotationOnStart == 0 && controller.annotationPauseEnabled) &&
                                viewModel.sourceType == null
                            ) {
                                // Example: isReady is true, the first key is 1500 and sourceType
                                // is null, so playback resumes. Clearing isReady stops a later
                                // success from auto-resuming, and return@collect skips the seek.
                                // If the first key were 0 with annotation pausing enabled, the
                                // code would fall through to the seek instead.
                                player.resume()
                                viewModel.isReady = false
                                return@collect
                            }
                            // Seeks to the saved start position without resuming playback.
                            player.seekTo(viewModel.editorParams.startPosition)
                        }

                        is ResultStatus.Loading -> {
                            binding!!.progressBar.visibility = View.VISIBLE
                        }

                        is ResultStatus.Error -> {
                            binding!!.progressBar.visibility = View.GONE

                            val loadError = viewModel.loadError
                            if (loadError != null) {
                                // The error is cleared before a dialog is shown, so a repeated
                                // Error status after a restart shows no second dialog.
                                viewModel.loadError = null

                                if (loadError is RetrofitException) {

                                    val response: Response<*>? = loadError.response
                                    var code: Int? = null

                                    if (response != null) {
                                        code = response.code()
                                    }
                                    // Examples: a Retrofit error with a 404 or 403 response shows
                                    // "unavailable"; one with no response shows a network error;
                                    // any other code, such as 500, shows the server error. Errors
                                    // that are not from Retrofit also show the server error.
                                    if (code != null && code == 404 || code != null && code == 403) {
                                        showErrorDialog(R.string.error_video_unavailable)
                                    } else if (code == null) {
                                        showErrorDialog(R.string.error_network)
                                    } else {
                                        showErrorDialog(R.string.an_error_occurred_while_instructing_the_server)
                                    }
                                } else {
                                    showErrorDialog(R.string.an_error_occurred_while_instructing_the_server)
                                }
                            }
                        }
                    }
                }
            }
        }

        scope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This is the reload path. It calls updateVideoSources rather than
                // setVideoSources, rebinds the shape editor and annotation list to the fresh
                // thread, and seeks to the saved position. It leaves the pause intervals and
                // annotation markers untouched and never resumes playback.
                viewModel.threadVideoStatus.collect {
                    when (it) {
                        is ResultStatus.Success -> {
                            binding!!.progressBar.visibility = View.GONE

                            val videoSources = viewModel.videoSources
                            controller.updateVideoSources(videoSources)

                            val video = viewModel.thread!!
                            setupShapeEditor(video)

                            val video1 = viewModel.thread!!
                            setupAnnotations(video1)

                            player.seekTo(viewModel.editorParams.startPosition)
                        }

                        is ResultStatus.Loading -> {
                            binding!!.progressBar.visibility = View.VISIBLE
                        }

                        is ResultStatus.Error -> {
                            binding!!.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }

        scope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Re-applies the pause intervals whenever the settings finish loading, including
                // the reload requested by the pause-timer result listener.
                viewModel.pauseTimerStatus.collect {
                    when (it) {
                        is ResultStatus.Success -> {
                            val settings = viewModel.userAppSettings!!
                            applyAutoPlayPauseTimes(settings)

                            binding!!.progressBar.visibility = View.GONE
                        }

                        is ResultStatus.Loading -> {
                            binding!!.progressBar.visibility = View.VISIBLE
                        }

                        is ResultStatus.Error -> {
                            binding!!.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }

        scope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.videoEventManager.eventFlow().collect { event ->
                    when (event) {
                        is VideoEvent.PopupMenuEvent.PopupMenuButtonClickEvent.CancelButtonClickEvent -> {
                            // Cancel only dismisses the menu.
                            popupMenuDialog?.dismiss()
                        }

                        is VideoEvent.PopupMenuEvent.PopupMenuButtonClickEvent.EditVideoButtonClickEvent -> {
                            popupMenuDialog?.dismiss()

                            // The player is paused and the position saved before the editor's
                            // arguments are built.
                            player.pause()
                            viewModel.setStartPosition(player.currentPosition)
                            // Both filters are cleared inside the view model's own arguments
                            // bundle, so they are also gone for this preview afterwards.
                            viewModel.arguments!!.putSerializable("ARG_FILTERED_TAGS", null)
                            viewModel.arguments!!.putSerializable("ARG_FILTERED_CREATORS", null)

                            val editBundle = VideoPlayerArguments(viewModel.arguments!!).toBundle()
                            val fragment = VideoEditFragmentNew()
                            fragment.arguments = editBundle

                            val transaction = parentFragmentManager.beginTransaction()
                            transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_out_down, R.anim.slide_up, R.anim.slide_out_down)
                            val id = R.id.fragmentContainerView
                            // Uses add rather than replace, which keeps the preview under the
                            // editor. The back-stack entry, named after the editor class, lets a
                            // back press remove the editor and return here.
                            transaction.add(
                                id,
                                fragment
                            )
                            transaction.setReorderingAllowed(true)
                            transaction.addToBackStack(VideoEditFragmentNew::class.java.getName())
                            transaction.commit()
                        }

                        is VideoEvent.PopupMenuEvent.PopupMenuSettingsItemTouchEvent -> {
                            // Position 0 is the only settings entry; other positions are ignored.
                            if (event.position == 0) {
                                popupMenuDialog?.dismiss()

                                val timers = viewModel.userAppSettings!!.playback.autoPlay.autoplayTimes
                                val pauseDialog = PauseTimerPopupMenuDialogFragment.newInstance(timers)

                                viewModel.setStartPosition(player.currentPosition)
                                // showNow commits the dialog immediately. Its result comes back
                                // through the "PAUSE_TIMER_FRAGMENT" listener registered below.
                                pauseDialog.showNow(
                                    parentFragmentManager,
                                    "POPUP_MENU_PAUSE_TIMER_MENU"
                                )
                                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                            }
                        }

                        is VideoEvent.AnnotationReplyCountUpdateEvent -> {
                            // Updates that arrive before setupAnnotations has run are dropped.
                            val listController = annotationsListController
                            if (listController != null) {
                                val update = event.wrapper
                                listController.updateReplyCount(update.count, update.annotationId)
                            }
                        }

                        is VideoEvent.RefreshThreadEvent -> {
                            // An optional start position overrides the saved one before the thread
                            // is reloaded. Without it, the last saved position is kept.
                            val pos = event.startPosition
                            if (pos != null) {
                                viewModel.setStartPosition(pos.toLong())
                            }
                            viewModel.loadThreadVideoFromArguments()
                        }
                    }
                }
            }
        }

        // The result's contents are ignored. Any result reloads the settings with true, and the
        // pauseTimerStatus collector then applies them.
        parentFragmentManager.setFragmentResultListener(
            "PAUSE_TIMER_FRAGMENT",
            this,
            FragmentResultListener { _, _ ->
                viewModel.getPauseTimerSettings(true)
            }
        )

        val args = VideoPlayerArguments.fromBundle(requireArguments()).bundle
        // Runs only while the view model has no thread, which is the first creation; after
        // recreation the view model's state is reused and nothing is reloaded. "room_id" and
        // "thread_id" must be present, or the !! assertions throw. "video_source" is optional, and
        // null here lets the combined handler auto-resume.
        if (viewModel.thread == null) {
            viewModel.arguments = args
            val roomId = args.getString("room_id")
            val threadId = viewModel.arguments!!.getString("thread_id")
            viewModel.sourceType = args.getSerializable("video_source") as? SourceType
            viewModel.editorParams = paramsFromBundle(viewModel.arguments!!)
            viewModel.getThreadVideo(roomId!!, threadId!!, false)
        }
        // Settings are requested with false here, unlike the true used by the pause-timer result
        // listener.
        if (viewModel.userAppSettings == null) {
            viewModel.getPauseTimerSettings(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoPreviewBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases view references after the view is gone.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Saves the position whenever the fragment pauses.
        viewModel.setStartPosition(player.currentPosition)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes a marker so the saved bundle is not empty. This is what makes onCreate treat the
        // next creation as a recreation.
        outState.putBoolean("onSaveInstanceState", true)
    }

    override fun onStart() {
        super.onStart()
        // The orientation listener runs only while the fragment is started.
        viewModel.orientationListener.enable()
    }

    override fun onStop() {
        super.onStop()
        viewModel.orientationListener.disable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Menu results are delivered by key, with this fragment as the lifecycle owner, and
        // handled in onPopupMenuResult.
        parentFragmentManager.setFragmentResultListener(
            "VideoPlaybackPopupMenuDialogFragment",
            this,
            FragmentResultListener { _, bundle -> onPopupMenuResult(bundle) })

        val playerContainer = binding!!.previewContainer
        mEditedAnnotationArea = playerContainer

        val videoPlayer = binding!!.videoPlayer
        // The player view observes the view lifecycle, not the fragment lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(videoPlayer)
        player = videoPlayer

        val eventListener: GalvanoPlayerEventListener = object : GalvanoPlayerEventListener {

            // A new listener is created with each view, so this flag starts false again after the
            // view is recreated.
            private var playerReady = false

            override fun onEvent(
                eventCode: Int?,
                eventData: ByteArray?,
                uniqueName: String?,
                processedData: Map<String, List<String>>?
            ) {
                // Any player event saves the position, then reloads the thread from the arguments,
                // and the reload handler seeks back to that position.
                viewModel.setStartPosition(player.currentPosition)
                viewModel.loadThreadVideoFromArguments()
            }

            override fun onBuffering(position: Long) {
                // Buffering updates are ignored until the first READY. After that, each position
                // is stored and converted to a frame that is published as TIME_ID_CHANGED, but
                // only once a TimeDigitizer exists.
                if (playerReady) {
                    viewModel.playbackPosition = position
                    val timeDigitizer: TimeDigitizer? = viewModel.timeDigitizer
                    if (timeDigitizer != null) {
                        val frame: Int = timeDigitizer.millisToFrame(position)
                        viewModel.componentSubject.updateAndNotify(VideoComponentSubjectImplement.ACTION.TIME_ID_CHANGED, frame)
                    }
                }
            }

            override fun onStateChanged(stateCode: PlaybackState) {
                when (stateCode) {
                    // These states need no handling here.
                    PlaybackState.IDLE, PlaybackState.BUFFERING, PlaybackState.ENDED -> {
                    }

                    PlaybackState.READY -> {
                        // Only the first READY reveals the controls, the shape editor and the
                        // preview container, and publishes the current frame. Later READY states
                        // do nothing.
                        if (!playerReady) {
                            binding!!.playerControls.visibility = View.VISIBLE
                            binding!!.shapeEditor.visibility = View.VISIBLE
                            binding!!.previewContainer.visibility = View.VISIBLE

                            playerReady = true

                            val currentPosition = player.currentPosition
                            viewModel.playbackPosition = currentPosition
                            val timeDigitizer: TimeDigitizer? = viewModel.timeDigitizer
                            if (timeDigitizer != null) {
                                val frame: Int = timeDigitizer.millisToFrame(currentPosition)
                                viewModel.componentSubject.updateAndNotify(VideoComponentSubjectImplement.ACTION.TIME_ID_CHANGED, frame)
                            }
                        }
                    }
                }
            }
        }

        val listeners = videoPlayer.playerEventListeners
        listeners.add(eventListener)

        val videoController = binding!!.playerControls
        // The controller is bound to the player and the shared controller storage before its
        // listener is attached.
        videoController.bind(player, viewModel.controllerStorage, null)
        controller = videoController

        videoController.eventListener = controllerEventListener
    }

    /**
     * Keeps only the enabled timers, in their original order, and scales each by 1000. Example:
     * timers 5 (enabled), 10 (disabled) and 30 (enabled) give the intervals [5000, 30000].
     */
    private fun applyAutoPlayPauseTimes(settings: UserAppSettings) {
        val times: List<AutoplayTime> = settings.playback.autoPlay.autoplayTimes

        val activeTimes: MutableList<AutoplayTime> = ArrayList()
        for (time in times) {
            if (time.isEnabled) {
                activeTimes.add(time)
            }
        }

        val intervals: MutableList<Long> = ArrayList(activeTimes.size)
        for (activeTime in activeTimes) {
            intervals.add(activeTime.autoplayTimer * 1000L)
        }

        controller.setAnnotationPauseIntervals(intervals)
    }

    companion object {
        /**
         * This key is shared by the edit menu item and the result check in onPopupMenuResult.
         */
        const val EDIT_TAGS_RESULT_KEY = "EDIT_VIDEO_EDIT_TAGS"
    }
}

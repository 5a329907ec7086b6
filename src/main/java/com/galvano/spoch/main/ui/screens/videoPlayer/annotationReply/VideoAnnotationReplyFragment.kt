/*
 * Hosts a video player with a drawing layer for viewing and adding replies to one canvas
 * annotation. onCreate sets up the view model only while its thread is null: it reads bundle
 * arguments, builds AnnotationsRepliesDataUseCase and launches the initial loads, then collects
 * view-model flows for as long as the fragment is RESUMED or STARTED. onViewCreated binds the
 * Compose top bar, the player and the controller; the top bar's callbacks go to the
 * ReplyClickAction and ReplyItemAction helpers. Selecting a reply loads its details if needed,
 * pushes its annotations into mShapeView and the player, and then seeks. replyHandler holds at
 * most one registered result callback, and onPause writes the player position back into the
 * arguments and editorParams.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.galvano.media.base.TimeDigitizer
import com.galvano.media.base.Transformation2D
import com.galvano.media.base.applyTransformation
import com.galvano.media.base.dataModels.VideoSource
import com.galvano.media.base.enums.Visibility
import com.galvano.media.player.GalvanoPlayerView
import com.galvano.media.ui.ControllerBackgroundResource
import com.galvano.media.ui.ControllerOptions
import com.galvano.media.ui.ControllerView
import com.galvano.media.ui.GalvanoControllerEventListener
import com.galvano.spoch.R
import com.galvano.spoch.databinding.FragmentVideoAnnotationReplyBinding
import com.galvano.spoch.main.core.AppSessionChecker
import com.galvano.spoch.main.ui.common.ResultHandler
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components.LoadingScreen
import com.galvano.spoch.main.ui.screens.videoPlayer.util.FullScreenVideoHelper
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoPlayerArguments
import com.galvano.spoch.main.ui.screens.videoPlayer.util.mapCanvasFlagsByTime
import com.galvano.spoch.main.ui.screens.videoPlayer.util.paramsFromBundle
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.events.VideoEvent
import com.galvano.spoch.main.utils.isLandscape
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.models.videos.annotations.AnnotationRepliesModel
import com.galvano.spoch.models.videos.annotations.Annotations
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.screens.fragment.editvideo.annotatioreply.AnnotationReplySettingDialog
import com.galvano.spoch.screens.fragment.editvideo.annotatioreply.AnnotationReplySettingListener
import com.galvano.spoch.utils.CrashlyticsLogUtil
import com.galvano.spoch.views.widgets.EditShapeView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VideoAnnotationReplyFragment : Hilt_VideoAnnotationReplyFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its thread, arguments and
     * dataUseCase survive configuration changes; this is why set-up in onCreate is guarded by
     * thread == null.
     */
    private val viewModelDelegate: VideoAnnotationReplyViewModel by viewModels()

    val viewModel: VideoAnnotationReplyViewModel get() = viewModelDelegate

    /**
     * Set in onCreateView and cleared in onDestroyView; the listeners below dereference it with
     * !!, so they assume the view exists.
     */
    var binding: FragmentVideoAnnotationReplyBinding? = null

    /**
     * Holds the most recently shown settings dialog so annotationReplySettingListener can dismiss
     * it; showSettingsDialog replaces it on each call.
     */
    private var settingDialog: AnnotationReplySettingDialog? = null

    /**
     * lateinit, so updateAnnotations, seekToReply and bindShapeDelegate throw
     * UninitializedPropertyAccessException if they run before it is assigned.
     */
    lateinit var mShapeView: EditShapeView

    /**
     * Assigned in onViewCreated from controllerView; the settings listener writes the visibility
     * text onto it.
     */
    lateinit var controller: ControllerView

    /**
     * A non-null value means a result callback is already registered, so observeReplies and
     * bindShapeDelegate return early; whichever of them runs first keeps the slot until
     * resetReplyHandler.
     */
    var replyHandler: ResultHandler? = null

    /**
     * Assigned in onViewCreated; onPause and the seek methods read it, so they need the view to
     * have been created.
     */
    lateinit var player: GalvanoPlayerView

    /**
     * lazy defers requireContext until first use, when the fragment is attached; one dialog
     * instance is reused and only its title and message change.
     */
    private val alertDialogLazy = lazy {
        AlertDialog.Builder(requireContext())
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    /**
     * Does nothing while the dialog is already visible, so later messages are dropped rather than
     * queued and the refresh event goes out once per shown dialog. startPosition is null when the
     * view model has no arguments.
     */
    fun showReplyDialog(title: String, message: String) {
        val dialog = alertDialogLazy.value
        if (!dialog.isShowing) {
            val startPosition: Long? = viewModel.arguments?.getLong("StartPosition")
            viewModel.videoEventManager.sendEvent(VideoEvent.RefreshThreadEvent(startPosition))
            dialog.setTitle(title)
            dialog.setMessage(message)
            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing session is only logged; creation continues regardless.
        if (!AppSessionChecker.sessionValid) {
            CrashlyticsLogUtil.logError(
                TAG, "onCreate() -> AppSessionChecker.isSessionInitializationDone is false"
            )
        }
        super.onCreate(savedInstanceState)
        
        // clickGuard observes the fragment lifecycle, not the view lifecycle, so it outlives view
        // recreation.
        lifecycle.addObserver(viewModel.clickGuard)
        viewModel.orientationListener.onOrientationChanged = {
            FullScreenVideoHelper.applyDefaultOrientation(requireActivity())
        }
        // requireArguments throws if the fragment was created without arguments.
        val playerArguments = VideoPlayerArguments.fromBundle(requireArguments())
        viewModel.apply {
            // Runs only while the view model's thread is null. onNextAnnotationClicked sets thread
            // back to null, so reaching this block again rebuilds the data use case and reloads.
            if (thread == null) {
                this.arguments = playerArguments.bundle
                this.editorParams = paramsFromBundle(playerArguments.bundle)
                // Safe only if playerArguments.bundle is non-null, because it was assigned on the
                // line above.
                val bundle = this.arguments!!
                val selectedReplyId =
                    bundle.getString("ARG_SELECTED_ANNOTATION_REPLY_ID")
                val isFromPreview =
                    bundle.getBoolean("ARG_IS_FROM_ANNOTATIONS_PREVIEW", false)
                // Carries the reply-list size from the caller; it is reused below as the initial
                // page size.
                this.pageNumber =
                    bundle.getInt("ARG_ANNOTATION_REPLIES_LIST_SIZE", 0)
                // Runs asynchronously, so the rest of this block does not wait for it.
                viewModelScope.launch {
                    extractLocalParamsFromBundle(selectedReplyId, isFromPreview)
                }
                // room_id, thread_id, the wrapper and its canvasAnnotation are all required; each
                // !! throws if it is missing.
                val roomId: String? = this.arguments!!.getString("room_id")
                val threadId: String? = this.arguments!!.getString("thread_id")
                val wrapper = this.editorParams.annotationReplyCreatorWrapper!!
                val canvasId = wrapper.canvasAnnotation!!.id
                // A larger first page is requested only when opened from the annotations preview
                // with more than 10 replies. For example, 25 from the preview gives a page size of
                // 25, while 8, or any count not from the preview, gives null.
                val pageSize =
                    if (this.replyListState.value.isFromAnnotationPreview &&
                        this.pageNumber > 10)
                        this.pageNumber
                    else null
                this.dataUseCase = AnnotationsRepliesDataUseCase(
                    threadId = threadId!!,
                    roomId = roomId!!,
                    canvasId = canvasId,
                    repliesRequestInitialPageSize = pageSize
                )
                viewModelScope.launch {
                    getInitialData()
                }
                // The loading flag is set before loadInitialData is launched, so the UI shows the
                // loading state from the start.
                this.replyListStateFlow.update {
                    it.copy(isLoadingMoreLatestReply = true)
                }
                viewModelScope.launch { loadInitialData() }
            }
        }

        // repeatOnLifecycle cancels the collection when the fragment drops below RESUMED and
        // restarts it on resume; collectLatest abandons handling of a state once a newer one
        // arrives.
        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.replyListState.collectLatest { state ->
                    val data = state.replyItems
                    // Only the first reply item is used. Once replyHandler is set, later emissions
                    // do nothing until resetReplyHandler clears it.
                    if (!data.isNullOrEmpty()) observeReplies(data.first())
                }
            }
        }
        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each event pairs a reply with its shouldNavigate flag.
                viewModel.replyPostedEvents.collectLatest {
                    onReplyItemSelected(it.first, it.second)
                }
            }
        }

        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.selectedIdEvents.collectLatest {
                    // Moves focus to overlayContainer in the activity's decor view; the !! throws
                    // if that view is absent.
                    requireActivity().window.decorView.findViewById<View>(R.id.overlayContainer)!!
                        .requestFocus()
                }

            }
        }
        // These collectors use STARTED rather than RESUMED, so refresh errors and status still
        // surface while the fragment is visible but paused.
        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.refreshRepliesEvents.collectLatest { error ->
                    RefreshErrorDialogHandler(this@VideoAnnotationReplyFragment).emit(error)
                }
            }
        }
        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorEvents.collect(
                    ReplyStatusCollector(this@VideoAnnotationReplyFragment)
                )
            }
        }
        // This call is not wrapped in repeatOnLifecycle here; any lifecycle gating happens inside
        // the helper.
        lifecycle.coroutineScope.launch {
            ObserveDrawingDialogEventsWhileStarted(this@VideoAnnotationReplyFragment).invoke()
        }
        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                CollectReplyListState(this@VideoAnnotationReplyFragment).invoke()
            }
        }


    }

    /**
     * Registers the draw-result callback for the given replies, falling back to
     * viewModel.repliesModel when data is null. It returns without registering if a handler
     * already exists or if both sources are null.
     */
    fun observeReplies(data: AnnotationRepliesModel?) {
        if (replyHandler != null) {
            return
        }
        val replies = data ?: viewModel.repliesModel ?: return

        val replyDrawAnnotations = viewModel.toAnnotations(replies)
        replyHandler = viewModel.activityResultService.registerForActivityResult2(
            viewModel.sessionId,
            this,
            AnnotationDrawResultCallback(
                this,
                replyDrawAnnotations,
                replies
            )
        )
    }


    /**
     * Returns silently when the wrapper or its canvas annotation is missing. Otherwise it wraps
     * the converted replies in an Annotations container and asks the player to capture the current
     * frame, passing the data to AnnotationsBitmapCallback.
     */
    fun addRepliesToPlayer(data: AnnotationRepliesModel) {
        viewModel.apply {
            val wrapper = editorParams.annotationReplyCreatorWrapper
            wrapper ?: return
            val canvasAnnotation = wrapper.canvasAnnotation ?: return
            val annotations = toAnnotations(data)
            val annotationContainer = Annotations().apply { this.items = annotations }

            this@VideoAnnotationReplyFragment.player.captureFrame(
                AnnotationsBitmapCallback(
                    this@VideoAnnotationReplyFragment,
                    data,
                    annotationContainer,
                    canvasAnnotation,
                    1
                )
            )
        }
    }

    /**
     * Drops the current result callback (its listener stops and it leaves the lifecycle), so the
     * next drawing result goes to the callback registered after this.
     */
    fun resetReplyHandler() {
        (replyHandler as? DefaultLifecycleObserver)?.let {
            it.onPause(this)
            lifecycle.removeObserver(it)
        }
        // Cleared even when the handler is not a lifecycle observer, so the next observeReplies or
        // bindShapeDelegate call registers a fresh callback.
        replyHandler = null
    }

    /**
     * Registers NewReplyResultCallback with the shape view's current delegate. It does nothing if
     * a handler is already registered, and it requires mShapeView to be initialized.
     */
    fun bindShapeDelegate() {
        if (replyHandler != null) {
            return
        }
        val delegate = mShapeView.delegate
        replyHandler = viewModel.activityResultService.registerForActivityResult2(
            viewModel.sessionId, this, NewReplyResultCallback(
                this@VideoAnnotationReplyFragment,
                delegate
            )
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideoAnnotationReplyBinding.inflate(inflater, container)

        binding!!.composeBottom.apply {
            // The composition is disposed when the view-tree lifecycle is destroyed, in step with
            // the binding being dropped in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LoadingScreen()
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference after the view is destroyed; any listener that uses binding!!
        // after this point would throw.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.apply {
            // Stores the position in three places: pendingSeekTime, the StartPosition argument
            // (read by showReplyDialog) and editorParams.startPosition.
            val playerTime = this@VideoAnnotationReplyFragment.player.currentPosition
            pendingSeekTime = playerTime
            arguments?.putLong("StartPosition", playerTime)
            editorParams.startPosition = playerTime
            // The result is posted under TAG only when both arguments and thread exist. After
            // onNextAnnotationClicked nulls both and pops the fragment, the pause that follows
            // posts nothing.
            if (viewModel.arguments != null && viewModel.thread != null) {
                val args = VideoPlayerArguments(viewModel.arguments!!)
                parentFragmentManager
                    .setFragmentResult(TAG, args.toBundle())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The orientation listener is active only between onStart and onStop.
        viewModel.orientationListener.enable()
    }

    override fun onStop() {
        super.onStop()
        viewModel.orientationListener.disable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding!!.apply {
            composeTop.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // Arguments are positional, so their order must match AnnotationReplyView's
                    // parameters. The integer passed to each helper selects its action: 0 and 1
                    // for the two buttons, then 1, 0 and 2 for the three item actions.
                    AnnotationReplyView(
                        viewModel,
                        { requireActivity().onBackPressed() },
                        { ReplyClickAction(this@VideoAnnotationReplyFragment, 0).invoke() },
                        { ReplyClickAction(this@VideoAnnotationReplyFragment, 1).invoke() },
                        { ReplyItemAction(this@VideoAnnotationReplyFragment, 1).invoke(it) },
                        { ReplyItemAction(this@VideoAnnotationReplyFragment, 0).invoke(it) },
                        { ReplyItemAction(this@VideoAnnotationReplyFragment, 2).invoke(it) },
                    )
                }
            }

            //player
            playerView.apply {
                this@VideoAnnotationReplyFragment.player = this
                // The player observes the fragment's view lifecycle.
                viewLifecycleOwner.lifecycle.addObserver(this)
                // The listener receives the fragment, so player events can reach the fragment's
                // state.
                playerEventListeners.add(PlayerEventListener(this@VideoAnnotationReplyFragment))
            }

            // Landscape gets a drawable controller background; portrait passes null options.
            val options = if (requireContext().isLandscape()) {
                ControllerOptions(ControllerBackgroundResource(R.drawable.background_video_landscape))
            } else {
                null
            }

            //controller
            controllerView.apply {
                this@VideoAnnotationReplyFragment.controller =
                    this@apply
                // Binding needs player, which was assigned in the playerView block above, so that
                // block must run first.
                bind(
                    this@VideoAnnotationReplyFragment.player,
                    viewModel.controllerStorage,
                    options
                )
                eventListener = controllerEventListener

                // The bottom bar and both annotation navigation buttons start hidden; their click
                // callbacks are reused below for settings and for closing.
                setBottomBarVisibility(Visibility.GONE)
                setPreviousAnnotationButtonVisibility(Visibility.GONE)
                setNextAnnotationButtonVisibility(Visibility.GONE)
            }
        }

    }

    /**
     * Pauses playback and then opens the settings dialog, passing roomId, threadId and the canvas
     * annotation (possibly null) in its arguments bundle.
     */
    fun showSettingsDialog() {
        val params = viewModel.editorParams

        player.pause()

        val settingDialog = AnnotationReplySettingDialog().apply {
            this.replySettingListener = annotationReplySettingListener
            val bundle = Bundle().apply {
                putString("roomId", params.roomId)
                putString("threadId", params.threadId)
                putSerializable(
                    "annotation",
                    params.annotationReplyCreatorWrapper?.canvasAnnotation
                )
            }
            arguments = bundle
        }
        this.settingDialog = settingDialog
        settingDialog.show(parentFragmentManager, "annotationReplySetting")
    }

    private val annotationReplySettingListener = object : AnnotationReplySettingListener {
        // Updates the info text, writes "Public" or "Private" onto the local canvas annotation,
        // then persists the change through updateReplyPrivacy asynchronously. The dialog is
        // dismissed without waiting for that call to finish.
        override fun onVisibleToTeamChanged(visibleToTeam: Boolean) {
            controller.setInformationText(
                text = if (visibleToTeam) resources.getString(R.string.visible_toll_team) else resources.getString(
                    R.string.visible_toll_team_private
                )
            )
            val visibility = if (visibleToTeam) "Public" else "Private"

            viewModel.editorParams.annotationReplyCreatorWrapper?.canvasAnnotation?.setReplyVisibility(
                visibility
            )
            viewModel.apply {
                viewModelScope.launch {
                    updateReplyPrivacy(visibility)
                }
            }
            settingDialog?.dismiss()
        }

        override fun onSettingCancelled() {
            settingDialog?.dismiss()
        }
    }


    /**
     * A reply that already has detail seeks immediately. Otherwise SpecificReplyDataLoader fetches
     * it by id and hands it to ReplyItemSelectedHandler along with the same flag.
     */
    fun onReplyItemSelected(reply: AnnotationRepliesModel, shouldNavigate: Boolean) {
        if (reply.hasDetail()) {
            seekToReply(reply, shouldNavigate)
        } else {
            viewModel.apply {
                viewModelScope.launch {
                    SpecificReplyDataLoader(
                        this@apply, reply.id,
                        ReplyItemSelectedHandler(this@VideoAnnotationReplyFragment, shouldNavigate)
                    ).load()
                }
            }
        }
    }

    /**
     * Returns early when there is no timeDigitizer, which is only created in
     * onVideoSourceSelected. The start time goes through toFrame and then frameToMillis, so the
     * seek target is derived from the frame rather than taken from the raw start value.
     */
    fun seekToReply(reply: AnnotationRepliesModel, shouldNavigate: Boolean) {
        val videoFrame =
            viewModel.timeDigitizer?.toFrame(reply.lifeTime.start) ?: return
        val millis =
            viewModel.timeDigitizer?.frameToMillis(videoFrame) ?: return

        player.pause()
        val annotations = viewModel.toAnnotations(reply)
        // The !! relies on the null check made at the top of this method.
        val timerFrame = mapCanvasFlagsByTime(viewModel.timeDigitizer!!, annotations)
        player.setAnnotationTimes(timerFrame)
        // The shape view first gets every annotation. In portrait, CanvasAnnotation entries are
        // then removed from the same list with removeIf, so toAnnotations must return a mutable
        // list. The second call then applies the filtered list.
        updateAnnotations(annotations = annotations)
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            annotations.removeIf { it is CanvasAnnotation }
        }
        updateAnnotations(annotations = annotations)
        player.pause()
        player.seekTo(millis)
        // The reply id is always passed; selectedId is left empty unless navigation was requested.
        viewModel.updateSelectedId(
            reply.id,
            selectedId = if (shouldNavigate) reply.id else ""
        )
    }

    /**
     * A null list skips the shape update but still refreshes the reply button state and the shapes
     * for the current frame. The timeDigitizer!! throws if no video source has been selected yet.
     */
    fun updateAnnotations(annotations: List<Annotation>?) {

        if (annotations != null) {
            mShapeView.setAnnotations(annotations)
            mShapeView.loadAnnotations(annotations)

        }
        val playerTime = player.currentPosition
        (viewModel.updateReplyButtonState(playerTime, player.isPlaying))
        val frame: Int = viewModel.timeDigitizer!!.millisToFrame(player.currentPosition)
        mShapeView.refreshShapesForFrame(frame)
    }

    /**
     * In landscape, a click or press hides the top Compose bar, and toggling fullscreen or hiding
     * the controls shows it again.
     */
    private val controllerEventListener: GalvanoControllerEventListener =
        object : GalvanoControllerEventListener {
            override fun onViewClicked(view: View) {
                if (requireContext().isLandscape()) {
                    binding!!.composeTop.visibility = View.GONE
                }
            }

            override fun onViewPressed(view: View) {
                if (requireContext().isLandscape()) {
                    binding!!.composeTop.visibility = View.GONE
                }
            }

            override fun onVideoSourceSelected(source: VideoSource) {
                // Every frame/millisecond conversion in this fragment depends on the digitizer
                // created here from the source fps.
                viewModel.timeDigitizer = TimeDigitizer(source.fps)
            }

            // This only animates the next layout change of the root; no view state is changed
            // here.
            override fun onCloseRequested() {
                TransitionManager.beginDelayedTransition(
                    binding!!.root,
                    AutoTransition()
                )

            }

            override fun onFullscreenToggled() {
                if (requireContext().isLandscape()) {
                    binding!!.composeTop.visibility = View.VISIBLE
                }
            }

            override fun onMenuClicked(view: View) {
                FullScreenVideoHelper
                    .applyDefaultOrientation(this@VideoAnnotationReplyFragment.requireActivity())
            }

            // The previous-annotation button is repurposed to open the reply settings dialog.
            override fun onPreviousAnnotationClicked(view: View) {
                showSettingsDialog()
            }

            // Acts as close. It clears the shape undo stack, saves the position, and nulls thread
            // and arguments so a later onCreate runs set-up again and onPause posts no result. It
            // then sends the reply count and pops the back stack, falling back to the activity's
            // back press when the stack is empty.
            override fun onNextAnnotationClicked(view: View) {
                mShapeView.changeSetStack.clear()
                viewModel.apply {
                    val currentTime = this@VideoAnnotationReplyFragment.player.currentPosition
                    pendingSeekTime = currentTime
                    arguments?.putLong("StartPosition", currentTime)
                    editorParams.startPosition = currentTime
                    thread = null
                    arguments = null
                    sendReplyCountEvent()
                }
                if (parentFragmentManager.backStackEntryCount > 0) {

                    parentFragmentManager.popBackStack()
                } else {

                    requireActivity().onBackPressed()
                }
            }

            override fun onTransformChanged(transform: Transformation2D) {
                // Uses a safe call, so a transform that arrives after the view is destroyed is
                // ignored.
                val view = binding?.shapeView ?: return
                view.applyTransformation(transform)
            }

            override fun onControlsHidden() {
                if (requireContext().isLandscape()) {
                    binding!!.composeTop.visibility = View.VISIBLE
                }
            }
        }

    /**
     * Copies params.annotations and keeps those starting at the canvas annotation's start time.
     * The player's annotation times come from that filtered subset, but the shape view ends up
     * with the full copy, minus canvas annotations in portrait. A null lifeTime start defaults to
     * 0.0.
     */
    fun seekToCanvasAnnotation() {
        val params = viewModel.editorParams
        val canvasAnnotation =
            params.annotationReplyCreatorWrapper?.canvasAnnotation ?: return
        val mutableList: MutableList<Annotation> = mutableListOf()
        params.annotations?.items?.let {
            mutableList.addAll(it)
        }
        // filter returns a new list, so the later removeIf on mutableList does not alter the
        // subset passed to the player.
        mutableList.filter {
            it.lifeTime?.start == canvasAnnotation.lifeTime?.start
        }.let { annotation ->
            player.setAnnotationTimes(mapCanvasFlagsByTime(viewModel.timeDigitizer!!, annotation))
            updateAnnotations(annotation)
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                mutableList.removeIf { it is CanvasAnnotation }
            }
            updateAnnotations(mutableList)
            val start = canvasAnnotation.lifeTime?.start ?: 0.0
            viewModel.timeDigitizer?.toFrame(start)?.let { timerFrame ->
                viewModel.timeDigitizer?.frameToMillis(timerFrame)?.let { millis ->
                    player.pause()
                    player.seekTo(millis)
                    viewModel.updateReplyButtonState(millis, player.isPlaying)
                }
            }
            // The selected id is always cleared here, unlike seekToReply, which may set it.
            viewModel.updateSelectedId(
                canvasAnnotation.id,
                selectedId = ""
            )
        }
    }

    companion object {
        /**
         * Serves both as the log tag and as the fragment-result key posted in onPause.
         */
        private const val TAG = "VideoAnnotationReplyFragment"
    }
}

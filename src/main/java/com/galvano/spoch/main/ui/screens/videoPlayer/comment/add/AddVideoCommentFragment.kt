/*
 * Screen for adding a comment to a video thread: it shows a player with its controller, an
 * editable shape layer and an embedded annotation list, and posts the comment text through a
 * dialog. onCreate asks the view model for the thread and app settings, then collects three flows
 * while the fragment is STARTED. When loading succeeds, the player's annotation times, the shape
 * view and the list are built. Every annotation edit goes through applyAnnotationChangeSet, which
 * updates the view model's pending changes, the stored draft and the thread's annotation list,
 * then enables or disables the save button. Views, player and controller are set in onViewCreated,
 * which runs before onStart, so the collectors can use them.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add

import app.callbacks.MultiCallback
import android.app.AlertDialog
import android.content.Context.WINDOW_SERVICE
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.galvano.media.base.GalvanoPlayerEventListener
import com.galvano.media.base.TimeDigitizer
import com.galvano.media.base.Transformation2D
import com.galvano.media.base.applyTransformation
import com.galvano.media.base.dataModels.VideoSource
import com.galvano.media.base.enums.PlaybackState
import com.galvano.media.base.enums.Visibility
import com.galvano.media.player.GalvanoPlayerView
import com.galvano.media.ui.GalvanoControllerEventListener
import com.galvano.media.ui.GalvanoPlayerController
import com.galvano.spoch.R
import com.galvano.spoch.databinding.EditVideoBottomControlsBinding
import com.galvano.spoch.databinding.FragmentAddVideoCommentBinding
import com.galvano.spoch.main.core.AppSessionChecker
import com.galvano.spoch.main.ui.common.ClickGuard
import com.galvano.spoch.main.ui.common.ResultHandler
import com.galvano.spoch.main.ui.screens.videoPlayer.util.FullScreenVideoHelper
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoMode
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoPlayerArguments
import com.galvano.spoch.main.ui.screens.videoPlayer.util.mapCanvasFlagsByTime
import com.galvano.spoch.main.ui.screens.videoPlayer.util.paramsFromBundle
import com.galvano.spoch.main.utils.ResultStatus
import com.galvano.spoch.main.utils.isLandscape
import com.galvano.spoch.models.adapter.AnnotationAdapterItem
import com.galvano.spoch.models.tags.application.TagInfo
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.models.videos.annotations.GroupTagAnnotation
import com.galvano.spoch.models.videos.annotations.TeamTagAnnotation
import com.galvano.spoch.models.videos.annotations.UserTagAnnotation
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet
import com.galvano.spoch.networks.services.UserService
import com.galvano.spoch.utils.CrashlyticsLogUtil
import com.galvano.spoch.utils.TimeUtil
import com.galvano.spoch.utils.VideoComponentSubjectImplement
import com.galvano.spoch.utils.videos.AnnotationHelper
import com.galvano.spoch.views.shapes.color.DrawingColor
import com.galvano.spoch.views.shapes.color.RGBA
import com.galvano.spoch.views.widgets.AnnotationsListview
import com.galvano.spoch.views.widgets.EditShapeView
import com.galvano.spoch.views.widgets.ListAnnotationsController
import com.galvano.spoch.views.widgets.ShapeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects clickGuard into this fragment before onCreate, where it is added as a lifecycle
 * observer.
 */
@AndroidEntryPoint
class AddVideoCommentFragment : Hilt_AddVideoCommentFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the thread, draft, pending changes and editor
     * params outlive a view or configuration change; onCreate reloads the thread only when
     * model.thread is null.
     */
    val viewModel: AddVideoCommentViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView; the getter throws
     * IllegalArgumentException through requireNotNull if code reaches it outside that window.
     */
    private var _binding: FragmentAddVideoCommentBinding? = null
    private val binding: FragmentAddVideoCommentBinding
        get() = requireNotNull(_binding)


    /**
     * Bound to the same root layout as the main binding instead of being inflated on its own, so
     * it lives and is cleared together with _binding.
     */
    private var _bottomControlBinding: EditVideoBottomControlsBinding? = null
    private val bottomControlsBinding: EditVideoBottomControlsBinding
        get() = requireNotNull(_bottomControlBinding)

    @Inject
    lateinit var clickGuard: ClickGuard
    /**
     * Set only by initShapeView, which first runs after data loading succeeds; updateTagList reads
     * it, so calling that earlier throws UninitializedPropertyAccessException.
     */
    lateinit var shapeView: EditShapeView
    lateinit var editedAnnotationArea: RelativeLayout
    var selectedColor: RGBA = DrawingColor.red
    /**
     * Replaced each time initListAnnotations runs, which happens after loading and again after a
     * comment status success; exitFragment checks isInitialized because exit can come before
     * either.
     */
    lateinit var listAnnotationsController: ListAnnotationsController
    lateinit var player: GalvanoPlayerView
    lateinit var controller: GalvanoPlayerController
    /**
     * Stays null until the first loading success registers the handler, and that null check keeps
     * the registration from being repeated.
     */
    var resultHandler: ResultHandler? = null
    /**
     * One helper for the fragment's whole life, used for time refreshes after edits;
     * showPostCommentDialog builds a separate instance for posting.
     */
    private val annotationEditHelper = AddVideoCommentCallbacks(this)


    /**
     * In landscape, clicking or pressing the controller hides contentLayout, while hiding the
     * controls or toggling fullscreen shows it again; in portrait these events leave the content
     * layout as it is.
     */
    private val controllerEventListener = object : GalvanoControllerEventListener {
        override fun onViewClicked(view: View) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.contentLayout.isVisible = false
            }
        }

        override fun onViewPressed(view: View) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.contentLayout.isVisible = false
            }
        }

        override fun onControlsHidden() {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.contentLayout.isVisible = true
            }
        }

        override fun onVisibilityChanged(visibility: Visibility) {
            // Only on a phone in landscape does leftControls follow the controller's visibility,
            // with visibility.value assigned directly as an Android View visibility int.
            if (!viewModel.deviceInfo.isTablet && requireContext().isLandscape()) {
                bottomControlsBinding.leftControls.visibility = visibility.value
            }
        }

        override fun onMenuClicked(view: View) {
            FullScreenVideoHelper.applyDefaultOrientation(requireActivity())
        }

        override fun onCloseRequested() {
            // Animates the change: overlay and progress bar are hidden, leftControls is shown and
            // moved to a vertical bias of 0.48; the cast throws ClassCastException if
            // leftControls' layout params are not ConstraintLayout params.
            TransitionManager.beginDelayedTransition(binding.rootLayout, AutoTransition())
            binding.overlayView.isVisible = false
            binding.progressBar.isVisible = false
            bottomControlsBinding.leftControls.isVisible = true

            val layoutParams = bottomControlsBinding.leftControls.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.verticalBias = 0.48f
            bottomControlsBinding.leftControls.layoutParams = layoutParams
        }

        override fun onFullscreenToggled() {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.contentLayout.isVisible = true
            }
        }

        override fun onTransformChanged(transform: Transformation2D) {
            // Reads _binding rather than binding, so a transform event after onDestroyView returns
            // quietly instead of throwing.
            val shapeToEdit = _binding?.editShapeView ?: return
            shapeToEdit.applyTransformation(transform)
        }

        override fun onNextAnnotationClicked(view: View) {
            // Finishes the whole host activity rather than popping only this fragment.
            requireActivity().finish()
        }

        override fun onVideoSourceSelected(videoSource: VideoSource) {
            // Frame indices computed after this point use the fps of the newly selected source,
            // since every millisToFrame call reads viewModel.timeDigitizer.
            viewModel.timeDigitizer = TimeDigitizer(videoSource.fps)
        }
    }

    /**
     * While a draft exists, playback is paused and the user must confirm, and nothing is cleared
     * yet. Without a draft, the thread is dropped and the stored draft deleted before navigating
     * back.
     */
    fun exitFragment() {
        // The list may not exist yet if exit is requested before loading succeeded.
        if (::listAnnotationsController.isInitialized) {
            listAnnotationsController.adapter.dismissToast()
        }
        // threadDraft must be non-null here; the double-bang throws NullPointerException
        // otherwise.
        if (viewModel.threadDraft!!.isDraftExist()) {
            player.pause()
            AlertDialog.Builder(requireContext()).run {
                setTitle(R.string.exit_whiteboard_warningTitle)
                setMessage(R.string.exit_whiteboard_warningText)
                setPositiveButton(
                    R.string.yes,
                    DraftDialogClickListener(this@AddVideoCommentFragment, 2)
                )
                setNegativeButton(R.string.no, null)
                show()
            }
            return
        }
        // Drops the thread from the view model, so a later onCreate with this view model would
        // fetch it again.
        viewModel.thread = null
        viewModel.threadDraft!!.deleteFromStorage()

        // Pops this fragment manager's back stack when it has entries; otherwise the host activity
        // handles it as a back press.
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Embeds a new list controller into editedAnnotationArea, wired to the player, controller and
     * annotation database; it needs annotationsDatabase and timeDigitizer set, or the double-bangs
     * throw. List events come back through the view model updaters, and annotation updates go to
     * addDeletedItemToAnnotationChangeSet.
     */
    private fun initListAnnotations(viewModel: AddVideoCommentViewModel) {
        listAnnotationsController = AnnotationsListview.embed(
            requireContext(),
            viewModel.editorParams,
            viewModel.annotationsDatabase!!,
            viewModel.userTeamRepository,
            viewModel.timeDigitizer!!,
            editedAnnotationArea,
            player,
            controller,
            VideoMode.ADD_COMMENT,
            TimeUtil.isOverOneHour(viewModel.editorParams.duration),
            viewModel.videoComponentSubject,
            getPlaybackTime = ViewModelFieldGetter(viewModel),
            onCreatorSelected = { _, _ -> },
            onAnnotationSelected = ViewModelUpdater(viewModel, 0),
            onFilterConditionUpdated = ViewModelUpdater(viewModel, 1),
            onAnnotationUpdated = ::addDeletedItemToAnnotationChangeSet,
            onPauseChanged = ViewModelUpdater(viewModel, 2),
        )

    }

    /**
     * Deletes at most one tag annotation from the list row at position: a UserTagAnnotation whose
     * userId equals item.user.id when that user's type is "user", or, when item has no user, a
     * GroupTagAnnotation whose name equals item.text. Example: user null and text "Defense"
     * deletes the first group tag named "Defense" in that row. Team tags never match. The deletion
     * is applied through a fresh change set, then annotation times are refreshed.
     */
    private fun addDeletedItemToAnnotationChangeSet(
        item: AnnotationAdapterItem,
        position: Int,
        updateAll: Boolean
    ) {
        val callbacks = annotationEditHelper
        // Playback is paused before editing, so the list is not moving while the row is changed.
        if (player.isPlaying()) {
            player.pause()
        }
        val rowItem = listAnnotationsController.getRowAt(position)
        // Removing through the iterator lets the loop delete an element of the collection it is
        // walking without a ConcurrentModificationException; the break after each deletion ends
        // the walk.
        val iterator = viewModel.annotationsDatabase!!.getTagAnnotations(rowItem.rowIndex).iterator()
        val changeSet = AnnotationChangeSet()
        while (iterator.hasNext()) {
            val annotation = iterator.next()
            val user = item.user
            if (user != null && user.type == "user" && annotation is UserTagAnnotation
                && annotation.userId == user.id
            ) {
                // Each deletion is removed from three places in turn: the row's sub-items, the
                // database collection through the iterator, and, through the change set, the
                // thread and the draft.
                rowItem.subItems.remove(annotation)
                iterator.remove()
                changeSet.deleted(annotation)
                applyAnnotationChangeSet(changeSet)
                if (updateAll) {
                    callbacks.updateAnnotationTimes(true, true)
                } else {
                    callbacks.updateAnnotationTimes(false, false)
                }
                break
            }
            if (item.user != null || annotation !is GroupTagAnnotation || annotation.name != item.text) {
                continue
            }
            rowItem.subItems.remove(annotation)
            iterator.remove()
            changeSet.deleted(annotation)
            applyAnnotationChangeSet(changeSet)
            if (updateAll) {
                callbacks.updateAnnotationTimes(true, true)
            } else {
                callbacks.updateAnnotationTimes(false, false)
            }
            break
        }
    }

    /**
     * Binds the layout's EditShapeView to controller, player, time digitizer and the thread's
     * annotation collection; thread and timeDigitizer must be loaded, so this runs only from the
     * success branches of the collectors.
     */
    private fun initShapeView() {
        val editShapeView = binding.editShapeView
        ShapeView.bindWithDefaultColor(
            requireContext(),
            editShapeView,
            controller,
            player,
            viewModel.timeDigitizer!!,
            viewModel.thread!!.threadContentVideo.annotations,
            viewModel.videoComponentSubject
        )
        shapeView = editShapeView
    }


    /**
     * For each of the user, group and team tag types, first copies the thread's current tags of
     * that type into a separate list, then removes from the thread any of them that matches a tag
     * in data. User tags match on userId and lifeTime.start, group tags on name, groupName and
     * timeStamp, team tags on teamId and lifeTime.start. Example: a thread user tag with userId 7
     * starting at 12 is removed when data holds another user tag for 7 starting at 12.
     */
    private fun removeDuplicateTags(data: List<Annotation>) {
        val mapPerUserIdAnnotation: MutableList<Annotation> = ArrayList()
        // Looping over the copy rather than over getItems() is what allows getItems().remove
        // inside the nested loop without a ConcurrentModificationException.
        for (tagAnnotation: Annotation in viewModel.thread!!.threadContentVideo.annotations.getItems()) {
            if (tagAnnotation is UserTagAnnotation) {
                mapPerUserIdAnnotation.add(tagAnnotation)
            }
        }

        for (tag: Annotation in mapPerUserIdAnnotation) {
            for (tagAnnotation: Annotation in data) {
                if (tagAnnotation is UserTagAnnotation) {
                    // The cast cannot fail because mapPerUserIdAnnotation only ever receives
                    // UserTagAnnotation instances; the same holds for the group and team casts
                    // below.
                    val userTag = tag as UserTagAnnotation
                    if (userTag.userId == tagAnnotation.userId
                        && userTag.lifeTime.start == tagAnnotation.lifeTime.start
                    ) {
                        viewModel.thread!!.threadContentVideo.annotations.getItems().remove(tag)
                    }
                }
            }
        }
        val mapPerGroupAnnotation: MutableList<Annotation> = ArrayList()
        for (tagAnnotation: Annotation in viewModel.thread!!.threadContentVideo.annotations.getItems()) {
            if (tagAnnotation is GroupTagAnnotation) {
                mapPerGroupAnnotation.add(tagAnnotation)
            }
        }

        for (tag: Annotation in mapPerGroupAnnotation) {
            for (tagAnnotation: Annotation in data) {
                if (tagAnnotation is GroupTagAnnotation) {
                    val groupTag = tag as GroupTagAnnotation
                    if (groupTag.name == tagAnnotation.name
                        && groupTag.groupName == tagAnnotation.groupName
                        && groupTag.timeStamp == tagAnnotation.timeStamp
                    ) {
                        viewModel.thread!!.threadContentVideo.annotations.getItems().remove(tag)
                    }
                }
            }
        }
        val mapPerTeamAnnotation: MutableList<Annotation> = ArrayList()
        for (tagAnnotation: Annotation in viewModel.thread!!.threadContentVideo.annotations.getItems()) {
            if (tagAnnotation is TeamTagAnnotation) {
                mapPerTeamAnnotation.add(tagAnnotation)
            }
        }

        for (tag: Annotation in mapPerTeamAnnotation) {
            for (tagAnnotation: Annotation in data) {
                if (tagAnnotation is TeamTagAnnotation) {
                    val teamTag = tag as TeamTagAnnotation
                    if (teamTag.teamId == tagAnnotation.teamId
                        && teamTag.lifeTime.start == tagAnnotation.lifeTime.start
                    ) {
                        viewModel.thread!!.threadContentVideo.annotations.getItems().remove(tag)
                    }
                }
            }
        }
    }

    /**
     * First merges the change set into the view model's pending changes and the draft, and saves
     * the draft at once, so every edit is persisted as it happens. The thread list is then
     * rewritten: added and updated annotations are each removed, cleared of key-matching tags by
     * removeDuplicateTags and appended again, while deleted ones are removed and cleared without
     * being re-added. Removing before appending keeps one annotation from appearing twice.
     */
    fun applyAnnotationChangeSet(changeSet: AnnotationChangeSet) {
        viewModel.annotationChanges.merge(changeSet)
        viewModel.threadDraft!!.mergeAnnotationChangeSet(changeSet)
        viewModel.threadDraft!!.saveToStorage()
        viewModel.thread!!.threadContentVideo.annotations.getItems()
            .removeAll(changeSet.addedAnnotations())

        removeDuplicateTags(changeSet.addedAnnotations())

        viewModel.thread!!.threadContentVideo.annotations.getItems()
            .addAll(changeSet.addedAnnotations())
        viewModel.thread!!.threadContentVideo.annotations.getItems()
            .removeAll(changeSet.updatedAnnotations())

        removeDuplicateTags(changeSet.updatedAnnotations())

        viewModel.thread!!.threadContentVideo.annotations.getItems()
            .addAll(changeSet.updatedAnnotations())
        viewModel.thread!!.threadContentVideo.annotations.getItems()
            .removeAll(changeSet.deletedAnnotations())
        removeDuplicateTags(changeSet.deletedAnnotations())

        // A deleted annotation whose id matches the current canvas annotation clears it, so the
        // view model keeps no reference to a removed annotation.
        if (viewModel.canvasAnnotation != null) {
            for (deleteAnnotation: Annotation in changeSet.deletedAnnotations()) {
                if (viewModel.canvasAnnotation!!.id == deleteAnnotation.id) {
                    viewModel.canvasAnnotation = null
                    break
                }
            }
        }
        updateSaveButton()
    }

    /**
     * Feeds the thread's annotation collection to the list, then filters it with the given repeat
     * flag.
     */
    fun setListAnnotationsData(repeat: Boolean) {
        listAnnotationsController.setData(viewModel.thread!!.threadContentVideo.annotations)
        listAnnotationsController.filterData(repeat)
    }

    /**
     * Save, shown as secondaryText, is enabled only while there are pending annotation changes;
     * onViewCreated starts it disabled.
     */
    fun updateSaveButton() {
        binding.secondaryText.isEnabled = viewModel.annotationChanges.isEmpty() == false
    }

    fun updateShapes() {
        // The player position in milliseconds is converted to a frame index, and the shape view
        // redraws the thread's annotations for that frame.
        val playerTimeInMillis: Long = player.currentPosition
        val frameIdx =
            viewModel.timeDigitizer!!.millisToFrame(playerTimeInMillis)

        binding.editShapeView.setAnnotations(viewModel.thread!!.threadContentVideo.annotations)
        binding.editShapeView.refreshShapesForFrame(frameIdx)
    }

    /**
     * Builds the tags for the current frame: tag infos found at that frame are converted to tag
     * annotations, prepared by the shape view, sorted, converted to TagInfo and then swapped in
     * for the view model's tagInfos. Clearing before addAll removes tags of the previous frame.
     * Either converter returning null throws a NullPointerException through its double-bang.
     */
    fun updateTagList() {

        val timeDigitizer = viewModel.timeDigitizer!!
        val currentFrameId = timeDigitizer.millisToFrame(player.currentPosition)
        val tagsMapItemsForTime = viewModel.thread!!.threadContentVideo.annotations
            .getListTagInfoByTimeId(currentFrameId, viewModel.timeDigitizer)

        val tagAnnotations = ArrayList<Annotation>()

        for (mapItem in tagsMapItemsForTime) {
            // convert to timeframe-style annotation

            val annotation = AnnotationHelper.toTagAnnotation(mapItem)
            // The reference time is derived from the frame index, not from the raw player
            // position, so every tag in this call is prepared with the same value.
            val referenceTime = viewModel.timeDigitizer!!.frameToSeconds(currentFrameId)

            shapeView.prepareAnnotation(referenceTime, annotation!!)
            tagAnnotations.add(annotation)
        }

        AnnotationHelper.sortTags(tagAnnotations)

        // set data
        val tagInfoList = ArrayList<TagInfo>()
        for (annotation in tagAnnotations) {
            val tagInfo = AnnotationHelper.toTagBase(annotation)
            tagInfoList.add(tagInfo?.let { TagInfo(it) }!!)
        }
        viewModel.tagInfos.items.clear()
        viewModel.tagInfos.items.addAll(tagInfoList)
    }


    /**
     * Runs from the guarded left-controls click. It pauses, stores the position under
     * "StartPosition" and in editorParams as onPause does, then either opens a reply on the list
     * row found for the current frame or, when no row is found (-1) and the frame is not the
     * selected item's time, clears tracked time and the canvas annotation. Finally it refreshes
     * tags and hands a captured frame, with the editor params, to BitmapCallback.
     */
    fun restorePlaybackState() {
        player.pause()

        // keep the current position on the view model
        val model = viewModel
        val currentPosition = player.currentPosition
        // The safe call skips the bundle when it is null, but editorParams is still updated.
        model.resultBundle?.putLong("StartPosition", currentPosition)
        model.editorParams.startPosition = currentPosition

        val currentFrameId =
            viewModel.timeDigitizer!!.millisToFrame(player.currentPosition)

        listAnnotationsController.getRowIndexForTime(currentFrameId)
        if (listAnnotationsController.getRowIndexForTime(currentFrameId) != -1) {
            val currentFrameId =
                viewModel.timeDigitizer!!.millisToFrame(player.currentPosition)
            (listAnnotationsController.adapter.itemClickListener).onReplyRequested(
                listAnnotationsController.getRowIndexForTime(
                    currentFrameId
                )
            )
        } else {
            val currentFrameId =
                viewModel.timeDigitizer!!.millisToFrame(player.currentPosition)
            if (currentFrameId != listAnnotationsController.selectedItemTimeId) {
                listAnnotationsController.clearTrackedTime()
                viewModel.canvasAnnotation = null
            }
        }

        updateTagList()
        val editorParams = viewModel.editorParams
        player.captureFrame { frame ->
            BitmapCallback(this, editorParams, 0).invoke(frame)
        }
    }

    /**
     * Builds the post dialog from dialog_post_comment and shows it before attaching listeners;
     * show() returns the dialog that cancel and post dismiss. Post passes the typed text to
     * postComment, and each text change enables post only while the text is non-empty.
     */
    fun showPostCommentDialog() {
        val callbacks = AddVideoCommentCallbacks(this)
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val dialogView = inflater.inflate(R.layout.dialog_post_comment, null)
        dialogBuilder.setView(dialogView)

        val commentEditText = dialogView.findViewById<EditText>(R.id.commentEditText)!!
        val cancelBtn = dialogView.findViewById<TextView>(R.id.commentCancelText)!!
        val postBtn = dialogView.findViewById<TextView>(R.id.commentPrimaryText)!!

        val alertDialog: AlertDialog = dialogBuilder.show()
        cancelBtn.setOnClickListener {
            alertDialog.dismiss()
        }
        postBtn.setOnClickListener {
            callbacks.postComment(commentEditText.text.toString())
            alertDialog.dismiss()
        }

        commentEditText
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    postBtn.setEnabled(!TextUtils.isEmpty(commentEditText.getText().toString()))
                }

                override fun afterTextChanged(editable: Editable) {}
            })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes only a boolean marker into the saved state; the thread and edits are kept in the
        // view model and the draft.
        outState.putBoolean("onSaveInstanceState", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // An invalid session is only logged as an error; creation continues.
        if (!AppSessionChecker.sessionValid) {
            CrashlyticsLogUtil.logError(
                "AddVideoCommentFragment",
                "onCreate() -> AppSessionChecker.isSessionInitializationDone is false"
            )
        }
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(clickGuard)

        // Orientation changes are applied to the full-screen helper.
        viewModel.orientationListener.callback = AddVideoCommentLambda(this, 1)


        // Uses the fragment lifecycle, so each collector is active from onStart to onStop and
        // restarts after every stop, which falls after onViewCreated has set binding, player and
        // controller.
        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dataLoadingStatusFlow.collect { value ->
                    when (value) {
                        is ResultStatus.Loading -> binding.progressBar.isVisible = true
                        is ResultStatus.Success -> {
                            binding.progressBar.isVisible = false

                            // Only enabled autoplay entries are kept, converted from seconds to
                            // milliseconds: timers 5 and 10 give [5000, 10000]. appSettings must
                            // be non-null by now; onCreate loads it when it is missing.
                            val allowedPauseTimes: List<Long> =
                                viewModel.appSettings!!.playback.autoPlay.autoplayTimes
                                    .filter { it.isEnabled }
                                    .map { it.autoplayTimer.toLong() * 1000L }
                            controller.setAnnotationPauseIntervals(allowedPauseTimes)

                            // Throws NullPointerException if the thread is not loaded, before any
                            // controller or player setup.
                            viewModel.thread!!
                            controller.setVideoSources(viewModel.threadVideoSources)
                            val annotationItems =
                                viewModel.thread!!.threadContentVideo.annotations.getItems()
                            // The player receives the canvas flags of the thread's annotations,
                            // keyed by time through the current digitizer.
                            val annotationMap =
                                mapCanvasFlagsByTime(viewModel.timeDigitizer!!, annotationItems)
                            player.setAnnotationTimes(annotationMap)
                            initShapeView()
                            initListAnnotations(viewModel)

                            // isSeekingEnabled is false only before the first success, since it is
                            // set true below. That first time, after a 300 ms delay, the player
                            // seeks to the stored start position, the list is filtered and shapes
                            // are drawn for that frame; later successes skip the seek.
                            if (!viewModel.isSeekingEnabled) {
                                binding.contentLayout.postDelayed({
                                    player.seekTo(viewModel.editorParams.startPosition)
                                    listAnnotationsController.filterData(false)
                                    shapeView.refreshShapesForFrame(
                                        viewModel.timeDigitizer!!.millisToFrame(
                                            viewModel.editorParams.startPosition
                                        )
                                    )
                                }, 300)
                            }
                            // When not yet annotating and a stored draft exists, the user is asked
                            // about clearing it; otherwise annotating starts directly with the
                            // save button refreshed.
                            if (viewModel.isAnnotating) {
                                updateSaveButton()
                            } else {
                                if (viewModel.threadDraft!!.isDraftExist()) {
                                    AlertDialog.Builder(requireContext()).run {
                                        setMessage(R.string.clear_draft_description)
                                        setNegativeButton(
                                            R.string.cancel,
                                            DraftDialogClickListener(this@AddVideoCommentFragment, 0)
                                        )
                                        setPositiveButton(
                                            R.string.ok,
                                            DraftDialogClickListener(this@AddVideoCommentFragment, 1)
                                        )
                                        show()
                                    }
                                } else {
                                    viewModel.isAnnotating = true
                                    updateSaveButton()
                                }
                            }
                            viewModel.isSeekingEnabled = true

                            // The result handler is registered only once, even though this Success
                            // branch runs again after every restart. Each drawing result (deleted
                            // ids, added annotations, then its change set) goes to the thread and
                            // the draft.
                            if (resultHandler == null) {
                                resultHandler = viewModel.activityResultService.registerForActivityResult2(
                                    viewModel.sessionId,
                                    this@AddVideoCommentFragment,
                                    MultiCallback(6, AddVideoCommentLambda(this@AddVideoCommentFragment, 2),
                                        AddVideoCommentLambda(this@AddVideoCommentFragment, 0), this@AddVideoCommentFragment)
                                )
                            }
                        }
                        is ResultStatus.Error -> binding.progressBar.isVisible = false
                    }
                }
            }
        }

        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The progress bar mirrors isLoading; once a comment is posted the screen exits
                // through exitFragment, which still asks for confirmation when a draft exists.
                viewModel.uiState.collect { state ->
                    if (state.isLoading) binding.progressBar.isVisible = true
                    else if (!state.isLoading) binding.progressBar.isVisible = false
                    if (state.isCommentPosted) exitFragment()
                }
            }
        }

        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.commentStatus.collect { value ->
                    when (value) {
                        is ResultStatus.Success -> {
                            binding.progressBar.isVisible = false
                            controller.updateVideoSources(viewModel.threadVideoSources)
                            viewModel.thread!!

                            initShapeView()
                            initListAnnotations(viewModel)
                            applyAnnotationChangeSet(viewModel.annotationChanges)

                            annotationEditHelper.updateAnnotationTimes(false, true)
                        }

                        is ResultStatus.Loading -> binding.progressBar.isVisible = true
                        is ResultStatus.Error -> binding.progressBar.isVisible = false
                    }
                }
            }
        }

        val model = viewModel
        val arguments = VideoPlayerArguments.fromBundle(requireArguments())

        // Only a view model without a thread reads the arguments and fetches; the bundle must hold
        // "room_id" and "thread_id", or the double-bangs throw.
        if (model.thread == null) {
            model.resultBundle = arguments.bundle
            model.editorParams = paramsFromBundle(arguments.bundle)
            model.getThreadVideo(
                model.resultBundle!!.getString("room_id")!!,
                model.resultBundle!!.getString("thread_id")!!,
                false,
            )
        }

        // Settings are requested only when missing: a loading state is emitted on the view model's
        // scope and the result goes to PauseTimerSettingsHandler.
        if (model.appSettings == null) {
            model.viewModelScope.launch {
                model.emitPauseTimerLoading()
            }
            UserService.loadAppSettings(model.PauseTimerSettingsHandler())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAddVideoCommentBinding.inflate(inflater, container, false)
        _bottomControlBinding = EditVideoBottomControlsBinding.bind(binding.rootLayout)
        return binding.rootLayout
    }

    override fun onDestroyView() {
        // Both bindings are nulled after super; player and controller keep their old view
        // references until the next onViewCreated reassigns them.
        super.onDestroyView()
        _binding = null
        _bottomControlBinding = null
    }

    override fun onPause() {
        super.onPause()
        // The position is stored only when both the bundle and the thread exist, using the same
        // key and field as restorePlaybackState, so the first-load seek can return to it.
        if ((viewModel.resultBundle != null) && (viewModel.thread != null)) {
            val model = viewModel
            val currentPosition = player.currentPosition
            model.resultBundle?.putLong("StartPosition", currentPosition)
            model.editorParams.startPosition = currentPosition
        }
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
        // Bottom controls start hidden; controller visibility and close events show leftControls
        // later.
        with(bottomControlsBinding) {
            rightControls.isVisible = false
            leftControls.isVisible = false
        }
        editedAnnotationArea = binding.contentLayout
        // contentLayout is emptied because initListAnnotations embeds the list into it.
        editedAnnotationArea.removeAllViews()

        // The player observes the view lifecycle, not the fragment's, so it follows view creation
        // and destruction.
        player = binding.playerView.apply { viewLifecycleOwner.lifecycle.addObserver(this) }
        player.playerEventListeners += object : GalvanoPlayerEventListener {
            // Per-listener flag: only the first READY shows controller, shapes and content,
            // records the position and broadcasts its frame as TIME_ID_CHANGED; the broadcast is
            // skipped while no digitizer is set.
            var ready = false

            override fun onStateChanged(state: PlaybackState) {
                when (state) {
                    PlaybackState.IDLE -> {}
                    PlaybackState.BUFFERING -> {}
                    PlaybackState.READY -> {
                        if (!ready) {
                            binding.controllerView.isVisible = true
                            binding.editShapeView.isVisible = true
                            binding.contentLayout.isVisible = true
                            ready = true
                            viewModel.selectedPosition = player.currentPosition
                            viewModel.selectedPosition?.let {
                                val frame = viewModel.timeDigitizer?.millisToFrame(it)
                                if (frame != null) {
                                    viewModel.videoComponentSubject.updateAndNotify(
                                        VideoComponentSubjectImplement.ACTION.TIME_ID_CHANGED,
                                        frame
                                    )
                                }
                            }
                        }
                    }
                    PlaybackState.ENDED -> {}
                }
            }

            override fun onEvent(event: Int?, data: ByteArray?, label: String?, metadata: Map<String, List<String>>?) {
                // Any player event fetches the thread again, with the third argument true;
                // resultBundle must hold "room_id" and "thread_id".
                viewModel.getThreadVideo(
                    viewModel.resultBundle!!.getString("room_id")!!,
                    viewModel.resultBundle!!.getString("thread_id")!!, true
                )

            }

            override fun onBuffering(progressInMillis: Long) {
                // Buffering progress is ignored before the first READY; after that it becomes the
                // selected position and is broadcast as a frame index.
                if (ready) {
                    viewModel.selectedPosition = progressInMillis
                    viewModel.selectedPosition?.let {
                        val frame = viewModel.timeDigitizer?.millisToFrame(it)
                        if (frame != null) {
                            viewModel.videoComponentSubject.updateAndNotify(
                                VideoComponentSubjectImplement.ACTION.TIME_ID_CHANGED,
                                frame
                            )
                        }
                    }
                }
            }
        }

        controller = binding.controllerView.apply {
            // The controller is bound to the player and the view model's controller storage, and
            // its events go to controllerEventListener; menu and close buttons are hidden.
            bind(player, viewModel.controllerStorage, null)
            eventListener = controllerEventListener
        }
        controller.setMenuButtonVisibility(Visibility.GONE)
        controller.setCloseButtonVisibility(Visibility.GONE)

        with(bottomControlsBinding) {
            leftControls.setOnClickListener {
                // Clicks are handled through clickGuard under the key "DrawAnnotateBtnClick" in
                // lifecycleScope.
                clickGuard.handleClick("DrawAnnotateBtnClick", lifecycleScope) {
                    restorePlaybackState()
                }
            }
        }
        with(binding) {
            // primaryText exits through exitFragment, with the draft check; secondaryText stays
            // disabled until updateSaveButton finds pending changes, then opens the post dialog
            // through clickGuard.
            primaryText.setOnClickListener {
                exitFragment()
            }
            secondaryText.isEnabled = false
            secondaryText.setOnClickListener {
                clickGuard.handleClick("SaveVideoBtnClick", lifecycleScope) {
                    showPostCommentDialog()
                }
            }
        }
    }

    companion object
}

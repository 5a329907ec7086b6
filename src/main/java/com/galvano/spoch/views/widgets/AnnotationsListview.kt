/*
 * Builds a ListAnnotationsController inside an anchor view and connects it to the player, the time
 * digitizer and the caller's lambdas. `embed` first clears the anchor and creates a controller
 * whose row lookup depends on the video mode. It then installs a delegate and copies the editor
 * parameters and feature flags onto the controller. Only after that does it show the list,
 * register the controller as an observer of the subject, and attach the filter listener. The
 * delegate converts between milliseconds and frames with the digitizer, so the list always works
 * in frame units while the player works in milliseconds.
 */
package com.galvano.spoch.views.widgets

import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import android.view.ViewGroup
import com.galvano.media.base.GalvanoPlayer
import com.galvano.media.base.TimeDigitizer
import com.galvano.media.ui.GalvanoPlayerController
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoMode
import com.galvano.spoch.main.ui.screens.videoPlayer.util.mapCanvasFlagsByTime
import com.galvano.spoch.models.adapter.AnnotationAdapterItem
import com.galvano.spoch.models.adapter.CreatorWrapper
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter.FilterCondition
import com.galvano.spoch.models.customs.VideoEditorParams
import com.galvano.spoch.models.videos.annotations.AnnotationsDatabase
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.utils.VideoComponentSubjectImplement
import com.galvano.spoch.utils.videos.RowItem

/**
 * The private constructor prevents instances, so the class only groups the `embed` factory.
 */
class AnnotationsListview private constructor() {
    companion object {
        /**
         * Returns a controller that is already shown and subscribed to `implement`. Optional
         * callbacks default to null and are skipped through `?.invoke`.
         */
        fun embed(
            context: Context,
            editorParams: VideoEditorParams,
            annotationsDatabase: AnnotationsDatabase,
            repository: UserTeamRepository,
            digitizer: TimeDigitizer,
            anchorView: ViewGroup,
            player: GalvanoPlayer,
            controller: GalvanoPlayerController,
            mode: VideoMode,
            showHoursInVideoTime: Boolean,
            implement: VideoComponentSubjectImplement,
            getPlaybackTime: () -> Long,
            onCreatorSelected: (creator: CreatorWrapper, position: Int) -> Unit,
            onAnnotationSelected: ((annotation: CanvasAnnotation) -> Unit)? = null,
            onFilterConditionUpdated: (condition: FilterCondition) -> Unit,
            onAnnotationUpdated: ((item: AnnotationAdapterItem, newIndex: Int, useFilterTime: Boolean) -> Unit)? = null,
            userOrTagFilterEnabled: Boolean = true,
            penFilterEnabled: Boolean = true,
            creatorFilterEnabled: Boolean = true,
            collapseSupport: Boolean = true,
            bottomFadingEnabled: Boolean = true,
            verticalScrollingEnabled: Boolean = true,
            animateOnScrollToPosition: Boolean = true,
            isInitialStateCollapsed: Boolean = true,
            onPauseChanged: ((isPaused: Boolean) -> Unit)? = null
        ): ListAnnotationsController {
            // Clears any existing children first, so embedding twice into the same anchor does not
            // leave an old list behind.
            anchorView.removeAllViews()
            val listAnnotationsController = object: ListAnnotationsController(repository, context) {
                // EDIT and ADD_COMMENT resolve rows with `getIndexForExactTime`. Every other mode
                // uses `getIndexForTimeInRange`.
                override fun getRowIndexForTime(time: Int) =
                    if (mode == VideoMode.EDIT || mode == VideoMode.ADD_COMMENT) {
                        getIndexForExactTime(time)
                    } else {
                        getIndexForTimeInRange(time)
                    }
            }
            listAnnotationsController.bottomFadingEnabled = bottomFadingEnabled
            // The controller calls back through this delegate for player state, seeking, time and
            // user actions.
            listAnnotationsController.delegate = object: ListAnnotationsController.ListAnnotationsControllerDelegate {
                override fun onListInteractionStart() {
                    listAnnotationsController.adapter.dismissToast()
                }
                // Flattens the subItems of every row into one list and maps it to canvas flag
                // times, so the player's markers follow the new tagged-user set. An empty
                // `newItems` list produces an empty annotation list.
                override fun onTaggedUsersChanged(newItems: MutableList<RowItem>) {
                    val newAnnotations = mutableListOf<Annotation>().also {
                        newItems.forEach { item -> it.addAll(item.subItems) }
                    }
                    val annotationTimes = mapCanvasFlagsByTime(digitizer, newAnnotations)
                    player.setAnnotationTimes(annotationTimes)
                }
                // The item is read from `visibleItems` before anything is removed, because
                // `removeAt` shifts positions. `removeIf` drops every entry equal to that item,
                // and the time index is rebuilt from the rest. Example: with 5 visible rows and
                // position 1, `size` becomes 4, so rows 1..3 are rebound after the removal notice.
                override fun onListRowSelected(position: Int) {
                    val removedItem = listAnnotationsController.adapter.visibleItems[position]
                    val newAnnotations = listAnnotationsController.adapter.allItems
                    newAnnotations.removeIf { it == removedItem }
                    listAnnotationsController.adapter.rebuildTimeIndex(newAnnotations)
                    listAnnotationsController.adapter.visibleItems.removeAt(position)
                    val size = listAnnotationsController.adapter.visibleItems.size
                    listAnnotationsController.adapter.notifyItemRemoved(position)
                    listAnnotationsController.adapter.notifyItemRangeChanged(position, size - position)
                }
                // Seeking is allowed only when exactly one row is visible.
                override fun canSeek() = listAnnotationsController.adapter.visibleItems.size == 1
                override fun isPlaybackActive(): Boolean {
                    return player.isPlaying
                }
                // An animated seek pauses playback first. The time is snapped to a whole frame
                // through `toFrame` and then converted back to milliseconds for the player.
                override fun seekToTime(time: Double, animate: Boolean) {
                    if (animate) {
                        player.pause()
                    }
                    player.seekTo(digitizer.toFrame(time).let {
                        digitizer.frameToMillis(it)
                    })
                }
                // On the main thread the player position is read directly. On any other thread the
                // caller-supplied `getPlaybackTime` is used instead, so the player is not queried
                // from a background thread.
                override fun getCurrentTime(): Int {
                    return if (Looper.myLooper() == Looper.getMainLooper()) {
                        digitizer.millisToFrame(player.currentPosition)
                    } else {
                        digitizer.millisToFrame(getPlaybackTime())
                    }
                }
                override fun showAnnotation(canvasAnnotation: CanvasAnnotation) {
                    onAnnotationSelected?.invoke(canvasAnnotation)
                }
                // Shared no-op listeners, so touches and height changes are ignored for lists
                // built here.
                override fun getTouchListener(): ListAnnotationsController.OnTouchEvent = emptyTouchEvent
                override fun getHeightChangeListener(): ListAnnotationsController.OnListHeightChangeEvent = emptyListHeightChangeEvent
                // The enabled flag is passed unchanged to `onPauseChanged`.
                override fun setPlayerControlsEnabled(isEnabled: Boolean) {
                    onPauseChanged?.invoke(isEnabled)
                }
                // Drawing is allowed exactly when the player controller's `annotationPauseEnabled`
                // is set.
                override fun isDrawEnabled(): Boolean {
                    return controller.annotationPauseEnabled
                }
                override fun onCreatorTagTapped(creator: CreatorWrapper, position: Int) {
                    onCreatorSelected(creator, position)
                }
                override fun onItemFilterToggled(
                    item: AnnotationAdapterItem,
                    position: Int,
                    useFilterTime: Boolean
                ) {
                    onAnnotationUpdated?.invoke(item, position, useFilterTime)
                }
            }
            // A value of -1 means there is no start position. Any other value, in milliseconds,
            // becomes the initial frame id.
            editorParams.startPosition.let {
                if (it != -1L) {
                    listAnnotationsController.initialTimeId = digitizer.millisToFrame(it)
                }
            }
            listAnnotationsController.isFromVideoEditFragment = mode == VideoMode.EDIT
            listAnnotationsController.initialStateCollapsed = isInitialStateCollapsed
            listAnnotationsController.updatePauseTimeWhenFiltering = true
            listAnnotationsController.setFilterConditions(editorParams.filterConditions)
            listAnnotationsController.creatorFilterCondition = editorParams.filterCreator
            listAnnotationsController.penSelected = editorParams.isPenSelected
            listAnnotationsController.setTaggedUsers(editorParams.taggedUsers)
            listAnnotationsController.showHoursInVideoTime = showHoursInVideoTime
            // Replies are turned off when either comment-video mode or create-comment mode is set.
            listAnnotationsController.hasEnableReplyFeature = !(editorParams.isCommentVideo || editorParams.isCreateVideoCommentMode)
            listAnnotationsController.annotationsDatabase = annotationsDatabase
            listAnnotationsController.setAnchorView(anchorView)
            listAnnotationsController.userOrTagFilterEnabled = userOrTagFilterEnabled
            listAnnotationsController.penFilterEnabled = penFilterEnabled
            listAnnotationsController.creatorFilterEnabled = creatorFilterEnabled
            listAnnotationsController.verticalScrollingEnabled = verticalScrollingEnabled
            listAnnotationsController.animateOnScrollToPosition = animateOnScrollToPosition

            // Collapse support follows `collapseSupport` only in landscape. In any other
            // orientation it is forced off.
            listAnnotationsController.setCollapseSupport(if (listAnnotationsController.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) collapseSupport else false)
            // All configuration above is applied before the list is shown.
            listAnnotationsController.showList()
            // The controller is registered as an observer before `subject` is set, so both
            // directions of the link exist before the controller is returned.
            implement.addObserver(listAnnotationsController)
            listAnnotationsController.subject = implement
            listAnnotationsController.setOnFilterConditionUpdatedListener(onFilterConditionUpdated)
            return listAnnotationsController
        }
        /**
         * Stateless and shared by every embedded list.
         */
        private val emptyTouchEvent = object : ListAnnotationsController.OnTouchEvent {
            override fun onTouchDown() = Unit
            override fun onTouchUp() = Unit
        }
        private val emptyListHeightChangeEvent = object : ListAnnotationsController.OnListHeightChangeEvent {
            override fun onHeightChangeStart() = Unit
            override fun onHeightChangeEnd() = Unit
        }
    }
}

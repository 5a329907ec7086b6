/*
 * Turns a tag-selection result into annotation edits and keeps the player's annotation markers in
 * step with the thread. onActivityResult compares the tags now selected on a frame with those
 * selected before, and converts each difference into tag annotations placed at that frame's time.
 * It applies them as one change set, then calls updateAnnotationTimes through the fragment's
 * lifecycle helper. updateAnnotationTimes maps the thread's annotations to canvas flags by time,
 * hands them to the player, refreshes the current-time tags and, when asked, the annotation list.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import com.galvano.spoch.main.ui.common.ActivityResultCallback
import com.galvano.spoch.main.ui.screens.videoPlayer.util.mapCanvasFlagsByTime
import com.galvano.spoch.models.tags.refactor.TagBase
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameActivity
import com.galvano.spoch.utils.TagInfoHelper
import com.galvano.spoch.utils.videos.AnnotationHelper
import com.galvano.spoch.utils.videos.callback.TagsOnCurrentFrameUpdater

class VideoEditTagsUpdater(
    private val fragment: VideoEditFragmentNew
) : TagsOnCurrentFrameUpdater, ActivityResultCallback<TagSelectionByVideoTimeFrameActivity.Result> {

    override fun onActivityResult(result: TagSelectionByVideoTimeFrameActivity.Result?) {
        if (result is TagSelectionByVideoTimeFrameActivity.Result.Unchanged) {
            return
        }

        // Any result that is neither Unchanged nor Changed, including null, throws
        // NoWhenBranchMatchedException.
        val changed = result as? TagSelectionByVideoTimeFrameActivity.Result.Changed
            ?: throw NoWhenBranchMatchedException()
        val snappedFrame = changed.timeId
        val nowSelected = changed.nowSelectedTagsOnFrame
        val previouslySelected = changed.originallySelectedTagsOnFrame

        val changeSet = AnnotationChangeSet()
        val addedSelections = ArrayList<TagBase>()
        val removedSelections = ArrayList<TagBase>()
        // A NaN time falls back to 0.0. Otherwise the seconds go through a frame-to-seconds,
        // seconds-to-frame, frame-to-seconds round trip, so the time used is the one the digitizer
        // gives for its own frame.
        val snappedSeconds = fragment.viewModel.timeDigitizer!!.let { td ->
            val rawSec = td.frameToSeconds(snappedFrame)
            if (rawSec.isNaN()) return@let 0.0
            // convert the seconds back to a frame and take that frame's seconds
            val stableFrame = td.toFrame(rawSec)
            td.frameToSeconds(stableFrame)
        }

        // Set difference using equals on TagBase. For example, before {A, B} and now {B, C} gives
        // added {C} and removed {A}, while B, present in both, is left alone.
        for (tagBase in nowSelected) {
            if (!previouslySelected.contains(tagBase)) {
                addedSelections.add(tagBase)
            }
        }
        for (tagBase in previouslySelected) {
            if (!nowSelected.contains(tagBase)) {
                removedSelections.add(tagBase)
            }
        }

        val annotationsToAdd = AnnotationHelper.toTagAnnotations(
            TagInfoHelper.buildTagInfoCollection(addedSelections)
        )
        val annotationsToDelete = AnnotationHelper.toTagAnnotations(
            TagInfoHelper.buildTagInfoCollection(removedSelections)
        )

        // Added annotations have their id cleared before being prepared at the snapped time, while
        // deleted ones keep their ids.
        for (annotated in annotationsToAdd) {
            annotated.id = null
            fragment.mShapeView.prepareAnnotation(snappedSeconds, annotated)
        }

        for (annotated in annotationsToDelete) {
            fragment.mShapeView.prepareAnnotation(snappedSeconds, annotated)
        }

        changeSet.added(ArrayList<Annotation>(annotationsToAdd))
        changeSet.deleted(ArrayList<Annotation>(annotationsToDelete))
        fragment.applyAnnotationChangeSet(changeSet)
        // Arguments are refreshAnnotationsView = false and includeAnnotationSelectionPanel = true,
        // so the list panel is refreshed without the annotations view.
        fragment.lifecycleHelper.updateAnnotationTimes(false, true)
    }

    override fun updateAnnotationTimes(refreshAnnotationsView: Boolean, includeAnnotationSelectionPanel: Boolean) {
        val staged: List<Annotation> = fragment.viewModel.thread!!.threadContentVideo.annotations.items
        val collected = mapCanvasFlagsByTime(fragment.viewModel.timeDigitizer!!, staged)

        fragment.player.setAnnotationTimes(collected)

        fragment.updateTagsForCurrentTime()

        // The annotation list is refreshed only when the caller asks for the selection panel.
        if (includeAnnotationSelectionPanel) {
            fragment.refreshAnnotationList(refreshAnnotationsView)
        }
    }
}

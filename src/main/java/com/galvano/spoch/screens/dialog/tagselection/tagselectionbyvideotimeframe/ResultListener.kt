/*
 * Turns the dialog's callbacks into the activity's result. onTagsSelected stores a Changed result
 * on the activity. onFinish sends that result, or Unchanged if none was stored, and then finishes
 * the activity.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe

import com.galvano.spoch.models.tags.refactor.TagBase
import com.galvano.spoch.screens.fragment.editvideo.videobase.OnFinishListener

class ResultListener(private val activity: TagSelectionByVideoTimeFrameActivity) : OnFinishListener, TagSelectionByVideoTimeFrameDialogFragment.OnTagsSelectedListener {

	override fun onFinish(value: Int) {
		activity.changedResult?.let {
			activity.activityResultService.sendResult(activity, it)
		} ?: run {
			activity.activityResultService.sendResult(activity, TagSelectionByVideoTimeFrameActivity.Result.Unchanged)
		}
		activity.finish()
	}

	override fun onTagsSelected(nowSelectedTags: java.util.ArrayList<TagBase>, originallySelectedTags: java.util.ArrayList<TagBase>, timeId: Int) {
		// A later call replaces an earlier one, so only the last selection is sent.
		activity.changedResult = TagSelectionByVideoTimeFrameActivity.Result.Changed(nowSelectedTags, originallySelectedTags, timeId)
	}
}

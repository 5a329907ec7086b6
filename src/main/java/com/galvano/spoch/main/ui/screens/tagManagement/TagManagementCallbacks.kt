/*
 * Routes several UI callbacks (activity and fragment results, group clicks, empty-state changes,
 * search text and tag moves) to one target object, casting it separately in each handler. Most
 * handlers expect target to be a TagManagementDialogFragment, while accept expects a
 * TagSearchTextListener, so a target of another type throws ClassCastException when that callback
 * fires. Handlers read and update the fragment's binding, adapter and view model directly.
 */
package com.galvano.spoch.main.ui.screens.tagManagement

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.galvano.spoch.R
import com.galvano.spoch.models.tags.application.GroupTagInfos
import com.galvano.spoch.screens.dialog.optiongrouptag.SelectGroupForTagDialog
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.TagSettingResult
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.OnEmptyViewListener
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.TagHeaderGroupViewHolder
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener
import io.reactivex.functions.Consumer

class TagManagementCallbacks(
    val target: Any
) : SelectGroupForTagDialog.OnDialogDismissed, OnGroupClickListener, OnEmptyViewListener,
    ActivityResultCallback<ActivityResult>, FragmentResultListener, Consumer<Any> {

    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as TagManagementDialogFragment
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK result touches hasChanges; missing data or a missing extra sets it
            // to false, replacing any earlier true.
            fragment.viewModel.hasChanges = result.data?.getBooleanExtra("IS_DATA_CHANGED", false) ?: false
        }
    }

    /**
     * Forwards each emitted value unchanged to the target's invoke.
     */
    override fun accept(t: Any) {
        (target as TagSearchTextListener).invoke(t)
    }

    override fun onEmptyStateChanged(isEmpty: Boolean) {
        val fragment = target as TagManagementDialogFragment
        val binding = fragment.binding.emptyView
        if (isEmpty) {
            binding.root.visibility = View.VISIBLE
        } else {
            binding.root.visibility = View.GONE
        }
        // Only outside of multi-select mode
        if (fragment.tagListAdapter!!.checkedGroups.isEmpty() && fragment.tagListAdapter!!.selectedTags.isEmpty()) {
            // An empty list resets the title; a non-empty one rebuilds the bottom menu instead.
            if (isEmpty) {
                fragment.setTitleText(fragment.getString(R.string.tag_management))
            } else {
                fragment.updateBottomPopupMenu()
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = target as TagManagementDialogFragment
        if (requestKey == "TAG_SETTINGS_DIALOG_FRAGMENT") {
            val result = TagSettingResult(
                bundle.getBoolean("isTagOffsetSettingsChanged"),
                bundle.getBoolean("isTagListColumnSettingsChanged")
            )
            // Only a column-count change is acted on: both orientation counts are reloaded, then
            // the span count for the current orientation is applied.
            if (result.isTagListColumnSettingsChanged) {
                val clm = fragment.columnSettingsUtility
                val info = fragment.deviceInfo
                clm.portraitColumnCount = clm.loadColumnCount(true, info)
                clm.landscapeColumnCount = clm.loadColumnCount(false, info)
                fragment.updateSpanCount(fragment.resources.configuration.orientation)
            }
        }
    }

    override fun onGroupClick(flatPos: Int): Boolean {
        val fragment = target as TagManagementDialogFragment
        // Returns null for a position that is not currently laid out, and then the arrow is left
        // as it is.
        val holder = fragment.binding.tagRecyclerView.findViewHolderForLayoutPosition(flatPos)
        if (holder is TagHeaderGroupViewHolder) {
            holder.setArrowExpanded(fragment.tagListAdapter!!.isGroupExpanded(flatPos))
        }
        return false
    }

    fun onTagMoved(newTags: List<*>) {
        val fragment = target as TagManagementDialogFragment
        val viewModel = fragment.viewModel
        @Suppress("UNCHECKED_CAST")
        viewModel.onTagMoved(newTags as List<GroupTagInfos>)
        fragment.clearSelectedTags()
    }
}

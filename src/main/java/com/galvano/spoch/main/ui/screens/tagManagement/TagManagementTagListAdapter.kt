/*
 * Handles taps on tag rows in the tag-management dialog's grouped list, using the selection sets
 * selectedTags and partialTags from the base adapter. A click first checks the dialog's keyboard.
 * If the keyboard is showing, the click only closes the search box or the keyboard. Otherwise it
 * toggles the tapped tag's selection, redraws that row, and asks the dialog fragment to refresh
 * its bottom popup menu. dialogFragment must be assigned before the first click, because the click
 * handler reads it first.
 */
package com.galvano.spoch.main.ui.screens.tagManagement

import android.content.Context
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings.ColumnSettingsUtility
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.GroupTagsListBaseAdapter
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.OnTagViewClickHandle
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.OnTagViewTouchHandle
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.TagChildViewHolder

internal class TagManagementTagListAdapter(
    context: Context,
    groups: List<TagsInGroupAdapterItem>,
    private val isSelectionStatusIconToBeShown: Boolean,
    areIndividualTagItemsClickableWhenGroupSelected: Boolean,
    columnSettingsUtility: ColumnSettingsUtility,
    deviceInfo: DeviceInfo
) : GroupTagsListBaseAdapter(
    context,
    groups,
    isSelectionStatusIconToBeShown,
    areIndividualTagItemsClickableWhenGroupSelected,
    columnSettingsUtility,
    deviceInfo
), OnTagViewTouchHandle, OnTagViewClickHandle {
    interface TagManagementOnActionClickedListener : OnActionClickedListener

    interface TagManagementTagListAdapterDelegate : GroupTagsListBaseAdapterDelegate

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before clicks can arrive.
     */
    lateinit var dialogFragment: TagManagementDialogFragment

    override fun onTagViewClick(holder: RecyclerView.ViewHolder) {
        dialogFragment.apply {
            // While the keyboard is open, a click only closes the search box or the keyboard
            if (ViewCompat.getRootWindowInsets(this.dialog!!.window!!.decorView)!!
                    .isVisible(WindowInsetsCompat.Type.ime())
            ) {
                // The search box collapses only when the merge container is visible and the
                // description input is empty; in every other case the click just hides the
                // keyboard.
                if (binding.tagMergeContainer.isVisible && binding.tagDescriptionInput.editText?.text.isNullOrEmpty()) {
                    collapseSearchBoxToTheLeft()
                } else {
                    hideKeyboard(dialog!!.window!!.decorView)
                }

                // Returning here means the click neither changes the selection nor refreshes the
                // bottom menu.
                return@onTagViewClick
            }
        }

        // Passed to updateExpanded so the redrawn row shows or hides its selection status icon.
        val isSelectionStatusIconToBeShown = this.isSelectionStatusIconToBeShown

        when (val viewHolder = holder) {
            is TagChildViewHolder -> {
                val tag = viewHolder.tag
                val isRemoveFromPartiallySelectedGroups = partialTags.contains(tag)

                // A tag that belongs to a partly selected group ignores the click entirely, and
                // the bottom menu is not refreshed either.
                if (isRemoveFromPartiallySelectedGroups) {
                    return@onTagViewClick
                } else if (selectedTags.contains(tag)) {
                    // This toggles the selection: a selected tag is removed and its row collapsed,
                    // and an unselected one is added and expanded.
                    selectedTags.remove(tag)
                    viewHolder.updateExpanded(false, isSelectionStatusIconToBeShown)
                } else {
                    selectedTags.add(tag)
                    viewHolder.updateExpanded(true, isSelectionStatusIconToBeShown)
                }
            }
        }

        // This also runs for holders that are not TagChildViewHolder, so the menu refreshes even
        // when no selection changed.
        dialogFragment.apply {
            updateBottomPopupMenu()
        }
    }
}

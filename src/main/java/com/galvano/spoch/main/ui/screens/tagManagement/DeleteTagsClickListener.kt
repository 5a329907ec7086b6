/*
 * Turns the fragment's checked groups and selected tags into one deleteItems call on the view
 * model when a dialog button is pressed, then clears the adapter's selections.
 */
package com.galvano.spoch.main.ui.screens.tagManagement

import android.content.DialogInterface
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem
import com.galvano.spoch.models.tags.refactor.GroupTag

class DeleteTagsClickListener(
    val fragment: TagManagementDialogFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int): Unit = with(fragment) {
        val selectedTagItems = tagListAdapter!!.getSelectedTags()
        val selectedGroups = tagListAdapter!!.checkedGroups
        // Only checked items that are TagsInGroupAdapterItem contribute a group id.
        val groupIds = selectedGroups
            .filterIsInstance<TagsInGroupAdapterItem>()
            .mapTo(ArrayList()) { it.groupId }
        if (groupIds.isNotEmpty() || selectedTagItems.isNotEmpty()) {
            viewModel.deleteItems(
                groupNames = groupIds,
                groupTagPairs = selectedTagItems
                    .filterIsInstance<GroupTag>()
                    .map { groupTag ->
                        val parentInfo = viewModel.uiState.value.tagList
                            ?.groupTags
                            ?.find { it.groupName == groupTag.groupName }
                        GroupTagActionTarget(
                            groupKey = (parentInfo ?: return@map null).key!!,
                            tag = groupTag
                        )
                    }
                    .filterNotNull()
                    .filter { it.groupKey !in groupIds },
            )
        }
        updateBottomPopupMenu()
        tagListAdapter?.apply {
            selectedTags.clear()
            partialTags.clear()
            checkedGroups.clear()
        }
    }
}

/*
 * Handles a click on an expandable group header by selecting or deselecting the whole group, with
 * `mode` choosing among three adapter flavours: 0 for the tag-set management list, 1 for a group
 * tags list and any other value for a member tags list. Each branch checks the adapter's
 * selected-group collection to decide whether the click selects or deselects. When selecting, it
 * may expand the group. It then collects the group's tags and updates their state in collections
 * the adapter owns, which are mutated in place. Every branch casts `adapter`, `holder` and `group`
 * to the types that branch expects, so a mismatched combination throws `ClassCastException`.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.view.View
import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem
import com.galvano.spoch.models.adapter.membertag.MemberGroupInfo
import com.galvano.spoch.models.tags.refactor.GroupTag
import com.galvano.spoch.models.tags.refactor.TagBase
import com.galvano.spoch.models.tags.refactor.UserTag
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.GroupTagsListBaseAdapter
import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.TagHeaderGroupViewHolder
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberHeaderGroupViewHolder
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberTagsListBaseAdapter
import com.galvano.spoch.views.widgets.FilterableMultiTypeExpandableRecyclerViewAdapter
import com.galvano.spoch.views.widgets.HeaderGroupViewHolder
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

class GroupHeaderClickHandler(
    val adapter: FilterableMultiTypeExpandableRecyclerViewAdapter<*, *>,
    val holder: HeaderGroupViewHolder,
    val position: Int,
    val group: Any,
    val mode: Int
) : View.OnClickListener {

    /**
     * Convenience form for the group tags list that fixes `mode` to 1 and swaps the argument order
     * of `group` and `position`.
     */
    constructor(
        adapter: GroupTagsListBaseAdapter,
        holder: TagHeaderGroupViewHolder,
        group: ExpandableGroup<*>,
        position: Int
    ) : this(adapter, holder, position, group, 1)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val castedAdapter = adapter as TagSetManagementTagListAdapter
                val castedHolder = holder as TagHeaderGroupViewHolder
                val castedGroup = group as ExpandableGroup<*>
                val selected = castedAdapter.selectedGroups
                // Membership of the holder's group decides the direction: present means this click
                // deselects, absent means it selects.
                val isSelected = selected.contains(castedHolder.group)
                var isSelecting = true
                if (isSelected) {
                    selected.remove(castedHolder.group)
                    castedHolder.applyExpanded(false)
                    isSelecting = false
                } else {
                    selected.add(castedHolder.group)
                    castedHolder.applyExpanded(true)
                    // The bounds check skips positions past the group list. Only a collapsed group
                    // is toggled, since `toggleGroup` flips the state and would otherwise collapse
                    // an open group.
                    if (position < castedAdapter.groups.size && !castedAdapter.isGroupExpanded(position)) {
                        castedAdapter.toggleGroup(position)
                    }
                }
                // The group must be a `TagsInGroupAdapterItem`, because its `groupId` is the key
                // used to pick tags out of `allTags`.
                val groupId = (castedGroup as TagsInGroupAdapterItem).groupId
                // tags of the items in this group that belong to it
                val tags = ArrayList<TagBase>()
                for (groupItem in castedAdapter.allTags) {
                    if (groupItem.groupId == groupId) {
                        // Null items, items whose `groupKey` differs and items without a tag are
                        // skipped. Only tags that really sit under this group id are collected.
                        groupItem.items.filterNotNull()
                            .filter { tagItem -> tagItem.groupKey == groupId }
                            .forEach { tagItem -> tagItem.item?.tag?.let { tag -> tags.add(tag) } }
                    }
                }
                // Only `GroupTag` instances are passed on; other tag kinds in the group are
                // ignored.
                tags.forEach {
                    if (it is GroupTag) {
                        castedAdapter.updateLockedTag(it, isSelecting)
                    }
                }
            }
            1 -> {
                val castedAdapter = adapter as GroupTagsListBaseAdapter
                val castedHolder = holder as TagHeaderGroupViewHolder
                val castedGroup = group as ExpandableGroup<*>
                val selected = castedAdapter.checkedGroups
                val isSelected = selected.contains(castedHolder.group)
                var isSelecting = true
                // Unlike mode 0, only removal happens here. Adding the group waits until the tags
                // are fetched below.
                if (isSelected) {
                    selected.remove(castedHolder.group)
                    isSelecting = false
                }

                val groupId = (castedGroup as TagsInGroupAdapterItem).groupId
                val tags = castedAdapter.getTagsInGroup(groupId)

                if (isSelecting) {
                    // show selected tags
                    selected.add(castedHolder.group)
                    // An empty group is marked selected but not expanded.
                    if (tags.isNotEmpty()) {
                        // onGroupClick tells the group click listener, then expands the group. An
                        // already expanded group is left as is.
                        if (!castedAdapter.isGroupExpanded(position)) {
                            castedAdapter.onGroupClick(position)
                        }
                    }
                }
                // The header reflects the new state in both directions, whether or not the group
                // had tags.
                castedHolder.applyExpanded(isSelecting)
                tags.forEach {
                    if (it is GroupTag) {
                        val changedTags = castedAdapter.changedTags
                        val selectedTags = castedAdapter.selectedTags
                        val partialTags = castedAdapter.partialTags
                        if (isSelecting) {
                            // When selecting, a fully selected tag is demoted to partial without
                            // being marked changed. A tag that is neither selected nor partial
                            // becomes partial and changed, and an already partial tag stays as it
                            // is. Deselecting clears partial and changed but leaves `selectedTags`
                            // untouched.
                            if (selectedTags.contains(it)) {
                                selectedTags.remove(it)
                                partialTags.add(it)
                            } else if (!partialTags.contains(it)) {
                                partialTags.add(it)
                                // mark as changed
                                changedTags.add(it)
                            }
                        } else {
                            partialTags.remove(it)
                            changedTags.remove(it)
                        }
                        // Runs for every `GroupTag`, including those whose collections did not
                        // change, so each row is redrawn with `isSelecting`.
                        castedAdapter.updateTagState(
                            castedAdapter.delegate.recyclerView,
                            it,
                            isSelecting
                        )
                    }
                }
                // The action listener is told once, after all tags are processed, rather than once
                // per tag.
                castedAdapter.actionListener.onActionClicked()
            }
            else -> {
                //Group Callback
                val castedAdapter = adapter as MemberTagsListBaseAdapter
                val castedHolder = holder as MemberHeaderGroupViewHolder
                val castedGroup = group as MemberGroupInfo<*>
                var isSelecting = true
                // `selectedGroups` is only read here. This branch never adds or removes the group
                // itself, and leaves that to the refresh calls below.
                if (castedAdapter.selectedGroups.contains(castedHolder.group)) {
                    isSelecting = false
                } else if (position < castedAdapter.groups.size && !castedAdapter.isGroupExpanded(position)) {
                    castedAdapter.toggleGroup(position)
                }
                val tags = castedAdapter.getTagsInGroup(castedGroup)
                // With no tags, nothing is refreshed and no action is fired, even if the group was
                // just expanded.
                if(tags.isNotEmpty()){
                    tags.forEach {
                        if (it is UserTag) {
                            val recentTags = castedAdapter.recentTags
                            val selectedTags = castedAdapter.selectedTags
                            if (isSelecting) {
                                // The `contains` checks keep selecting idempotent, so a tag
                                // clicked twice through its group is never added twice.
                                if(!selectedTags.contains(it)) selectedTags.add(it)
                                if(!recentTags.contains(it)) recentTags.add(it)
                            } else {
                                selectedTags.remove(it)
                                recentTags.remove(it)
                            }
                        }
                    }
                    // The refreshes and the action event run only after every tag has been
                    // updated, so they see the final state of the group.
                    castedAdapter.refreshGroupSelection()
                    castedAdapter.refreshVisibleSelection()
                    castedAdapter.tagSelectView.fireActionClicked()
                }
            }
        }

    }
}

/*
 * Tracks which tag groups are open in the other-tag adapter by adding a group's id on expand and
 * removing it on collapse; groups of any other type are ignored.
 */
package com.galvano.spoch.views

import com.galvano.spoch.models.adapter.grouptag.TagsInGroupAdapterItem
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

class OtherGroupExpandCollapseListener(private val view: TagSelectTagListBaseView) :
    GroupExpandCollapseListener {
    override fun onGroupExpanded(group: ExpandableGroup<*>?) {
        if (group is TagsInGroupAdapterItem) {
            // Unlike the member listener, groups here are keyed by their id rather than by hash
            // code.
            view.mOtherTagAdapter.expandedGroupIds.add(group.getGroupId())
        }
    }

    override fun onGroupCollapsed(group: ExpandableGroup<*>?) {
        if (group is TagsInGroupAdapterItem) {
            view.mOtherTagAdapter.expandedGroupIds.remove(group.getGroupId())
        }
    }
}

/*
 * Mirrors expand and collapse events from the member adapter into its expandedGroupHashes set, so
 * the adapter can tell which member groups are open.
 */
package com.galvano.spoch.views

import com.galvano.spoch.models.adapter.membertag.MembersInGroupAdapterItem
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

class MemberGroupExpandCollapseListener(private val view: TagSelectTagListBaseView) :
    GroupExpandCollapseListener {
    override fun onGroupExpanded(group: ExpandableGroup<*>?) {
        if (group is MembersInGroupAdapterItem) {
            // Only member group items are tracked, keyed by their hash code as a string, so
            // removal on collapse finds the entry only if the group's hash has not changed since
            // it was expanded.
            view.mMemberTagAdapter.expandedGroupHashes.add(group.hashCode().toString())
        }
    }

    override fun onGroupCollapsed(group: ExpandableGroup<*>?) {
        if (group is MembersInGroupAdapterItem) {
            view.mMemberTagAdapter.expandedGroupHashes.remove(group.hashCode().toString())
        }
    }
}

/*
 * Keeps the adapter's expandedGroupHashes in step with the list: expanding a member group adds the
 * string form of its hashCode, and collapsing removes it. Groups of any other ExpandableGroup type
 * are ignored. The keys depend on hashCode, so a group matches its entry only while its hashCode
 * stays the same.
 */
package com.galvano.spoch.screens.fragment.editmember;

import com.galvano.spoch.models.adapter.membertag.MembersInGroupAdapterItem;
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

class GroupExpansionTracker implements GroupExpandCollapseListener
{
  public final EditMemberFragment fragment;

  public GroupExpansionTracker(EditMemberFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onGroupCollapsed(ExpandableGroup group)
  {
    if ((group instanceof MembersInGroupAdapterItem))
    {
      MembersInGroupAdapterItem item = (MembersInGroupAdapterItem)group;
      this.fragment.adapter.expandedGroupHashes.remove(String.valueOf(item.hashCode()));
    }
  }

  public void onGroupExpanded(ExpandableGroup group)
  {
    if ((group instanceof MembersInGroupAdapterItem))
    {
      MembersInGroupAdapterItem item = (MembersInGroupAdapterItem)group;
      this.fragment.adapter.expandedGroupHashes.add(String.valueOf(item.hashCode()));
    }
  }
}

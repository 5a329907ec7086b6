/*
 * A member group titled with a fixed filter name that gathers search hits from other member
 * groups.
 */
package com.galvano.spoch.models.adapter.membertag;

import java.util.List;

public class FilterMembersInGroupAdapterItem extends MembersInGroupAdapterItem
{
    public static final String FILTER_GROUP_NAME = "Filter Member Group Name";
    public FilterMembersInGroupAdapterItem(List<MemberAdapterItem> members)
    {
        super(new FilterTypeMemberGroupInfo(FILTER_GROUP_NAME), members);
    }

    /**
     * Duplicates are skipped because MemberAdapterItem equality uses only the user id, so a member
     * found in several groups is added once.
     */
    public void addResult(MembersInGroupAdapterItem result)
    {
        for(MemberAdapterItem item : result.getItems())
        {
            FilterMemberAdapterItem filterMemberAdapterItem = new FilterMemberAdapterItem(item, FILTER_GROUP_NAME);

            if(!getItems().contains(filterMemberAdapterItem))
                getItems().add(filterMemberAdapterItem);
        }
    }
}

/*
 * A member item copied under a new group name, keeping the source item in originalContent.
 */
package com.galvano.spoch.models.adapter.membertag;

public class FilterMemberAdapterItem extends MemberAdapterItem
{
    public MemberAdapterItem originalContent;

    public FilterMemberAdapterItem(MemberAdapterItem item, String groupId)
    {
        super(item.member, groupId);
        originalContent = item;
    }
}

/*
 * A tag item copied into another group, keeping the source item in originalContent.
 */
package com.galvano.spoch.models.adapter.grouptag;

public class FilterTagAdapterItem extends TagAdapterItem
{
    public TagAdapterItem originalContent;

    public FilterTagAdapterItem(TagAdapterItem item, String groupId, String groupName)
    {
        super(item.item, groupId, groupName);
        originalContent = item;
    }
}

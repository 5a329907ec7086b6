/*
 * An expandable group of tag items keyed by a group id. Equality and hash use only that id, so
 * groups with the same id but different titles or items are interchangeable in sets and lists.
 * getFiltered builds a new group rather than narrowing this one.
 */
package com.galvano.spoch.models.adapter.grouptag;

import androidx.annotation.NonNull;

import com.galvano.spoch.views.widgets.RemovableExpandableGroup;

import java.util.ArrayList;
import java.util.List;

public class TagsInGroupAdapterItem extends RemovableExpandableGroup<TagAdapterItem>
{
    String groupId;
    public int groupSortIndex = 0;

    public TagsInGroupAdapterItem(String groupId, @NonNull String groupName, @NonNull List<TagAdapterItem> items)
    {
        super(groupName, items);
        this.groupId = groupId;
    }

    /**
     * Keeps items whose tag info toString contains the query, ignoring case; an empty query keeps
     * every item. The result keeps this group's id and title, so it equals the source group.
     */
    public TagsInGroupAdapterItem getFiltered(String query)
    {
        List<TagAdapterItem> list = new ArrayList<>();

        for(TagAdapterItem item : getItems())
        {
            if(item.item.toString().toLowerCase().contains(query.toLowerCase()))
                list.add(item);
        }

        return new TagsInGroupAdapterItem(getGroupId(), getTitle(), list);
    }


    /**
     * Maps a null id to "", so all id-less groups equal each other and share one hash.
     */
    public String getGroupId()
    {
        if(groupId==null)
        {
            return "";
        }
        return groupId;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (!(obj instanceof TagsInGroupAdapterItem))
        {
            return false;
        }

        TagsInGroupAdapterItem comp = (TagsInGroupAdapterItem)obj;

        if(getGroupId()!=null)
        {
            return getGroupId().equals(comp.getGroupId());
        }
        else
        {
            if(comp.getGroupId()==null)
            {
                return true;
            }

            return false;
        }
    }

    @Override
    public int hashCode()
    {
        if(getGroupId()!=null)
        {
            return getGroupId().hashCode();
        }

        return 0;
    }
}

/*
 * An expandable group of member items whose title comes from its group info's toString when it is
 * constructed. Equality and hash delegate to the group info, so what counts as the same group
 * depends on the MemberGroupInfo subclass. Team groups and roles compare by id, the filter group
 * by name, and the base class by identity.
 */
package com.galvano.spoch.models.adapter.membertag;

import androidx.annotation.NonNull;

import com.galvano.spoch.views.widgets.RemovableExpandableGroup;

import java.util.ArrayList;
import java.util.List;

public class MembersInGroupAdapterItem extends RemovableExpandableGroup<MemberAdapterItem> {

    private final MemberGroupInfo groupAndIndex;

    public MembersInGroupAdapterItem(MemberGroupInfo groupAndIndex, @NonNull List<MemberAdapterItem> items)
    {
        super(groupAndIndex.toString(), items);
        this.groupAndIndex = groupAndIndex;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;

        if (!(obj instanceof MembersInGroupAdapterItem)) return false;

        MembersInGroupAdapterItem comp =  (MembersInGroupAdapterItem) obj;

        if(this.getGroupAndIndex() != null)
        {
            return this.getGroupAndIndex().equals(comp.getGroupAndIndex());
        }
        else
        {
            if(comp.getGroupAndIndex()==null)
            {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        if(this.getGroupAndIndex() != null)
        {
            return this.getGroupAndIndex().hashCode();
        }

        return 0;
    }

    /**
     * Keeps items whose trimmed, lower-cased user name contains the trimmed, lower-cased query, so
     * a blank query keeps all items. The new group shares this group's info and therefore equals
     * the source group.
     */
    public MembersInGroupAdapterItem getFiltered(String query)
    {
        List<MemberAdapterItem> list = new ArrayList<>();

        for(MemberAdapterItem item : getItems())
        {
            if(item.member.getUser().getName().trim().toLowerCase().contains(query.trim().toLowerCase()))
                list.add(item);
        }

        return new MembersInGroupAdapterItem(getGroupAndIndex(), list);
    }

    public MemberGroupInfo getGroupAndIndex() {
        return groupAndIndex;
    }
}

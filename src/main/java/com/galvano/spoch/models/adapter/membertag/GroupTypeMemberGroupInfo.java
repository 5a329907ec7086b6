/*
 * Group info backed by a team group. Equality and hash use the group id, and the title, which
 * MembersInGroupAdapterItem passes to its parent, is the group name.
 */
package com.galvano.spoch.models.adapter.membertag;

import com.galvano.spoch.models.teams.Group;

public class GroupTypeMemberGroupInfo extends MemberGroupInfo<Group>
{
    public GroupTypeMemberGroupInfo(Group data) {
        super(data);
    }

    /**
     * When either side has null data, only the same instance compares equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if(o instanceof GroupTypeMemberGroupInfo)
        {
            if(this.data!=null && ((GroupTypeMemberGroupInfo) o).data != null)
            {
                return this.data.getId().equals(((GroupTypeMemberGroupInfo) o).data.getId());
            }
        }

        return super.equals(o);
    }

    @Override
    public int hashCode() {
        if(this.data!=null)
        {
            return this.data.getId().hashCode();
        }

        return super.hashCode();
    }

    @Override
    public String toString() {
        if(this.data!=null)
        {
            return this.data.getName();
        }

        return super.toString();
    }
}

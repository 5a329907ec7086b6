/*
 * Group info for a role-based member group, wrapping a data item that has an id, a label and a
 * source. Identity uses the data id, the title is the label, and sorting ranks groups by role
 * priority.
 */
package com.galvano.spoch.models.adapter.membertag;

import androidx.annotation.NonNull;

import com.galvano.spoch.models.roles.Role;
import com.galvano.spoch.utils.TeamRolesUtil;

public class RoleTypeMemberGroupInfo extends MemberGroupInfo<MemberGroupInfoDataItem> implements Comparable<RoleTypeMemberGroupInfo>
{
    public RoleTypeMemberGroupInfo(MemberGroupInfoDataItem data) {
        super(data);
    }

    /**
     * Higher TeamRolesUtil priority sorts first, computed as otherPriority minus thisPriority. If
     * either source is not a Role, the result is 0. Both sides must have non-null data.
     */
    @Override
    public int compareTo(@NonNull RoleTypeMemberGroupInfo o)
    {
        if(this.data.getSource() instanceof Role && o.data.getSource() instanceof Role)
        {
            Role thisRole = (Role)this.data.getSource();
            Role otherRole = (Role)o.data.getSource();

            int thisRolePriority = TeamRolesUtil.getRolePriority(thisRole.getName());
            int otherRolePriority = TeamRolesUtil.getRolePriority(otherRole.getName());

            return otherRolePriority - thisRolePriority;
        }

        return 0;
    }

    /**
     * When either side has null data, only the same instance compares equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if(o instanceof RoleTypeMemberGroupInfo)
        {
            if(this.data!=null && ((RoleTypeMemberGroupInfo) o).data != null)
            {
                return this.data.getId().equals(((RoleTypeMemberGroupInfo) o).data.getId());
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
            return this.data.getLabel();
        }

        return super.toString();
    }
}

/*
 * A list item for a team member shown in a named group. Members sort by their highest role, so
 * administrators come first. They are identified by user id, so sets and contains checks treat one
 * user in different groups as the same entry. The Parcel constructor and writeToParcel must agree
 * on the order: member, then group name.
 */
package com.galvano.spoch.models.adapter.membertag;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.roles.Role;

import java.util.List;

public class MemberAdapterItem extends BaseModel implements Comparable<MemberAdapterItem>, Parcelable
{
    public TeamMemberResource member;
    public String groupName;

    public MemberAdapterItem(TeamMemberResource member, String groupName)
    {
        this.member = member;
        this.groupName = groupName;
    }

    public MemberAdapterItem()
    {

    }

    /**
     * Reads fields in writeToParcel's order; the member is read with TeamMemberResource's class
     * loader.
     */
    public MemberAdapterItem(Parcel in) {
        member = in.readParcelable(TeamMemberResource.class.getClassLoader());
        groupName = in.readString();
    }

    /**
     * Sorts by each member's highest-ranked role, in descending order. Both members must be
     * non-null.
     */
    @Override
    public int compareTo(MemberAdapterItem o)
    {
        TeamMemberResource otherItem = o.member;

        TeamMemberResource thisItem = this.member;

        // The rank scale is administrator 5, manager 4, editor 3, member 2 and readonly 1. A
        // member with no known role, or a null role list, ranks 0.
        int thisPriority = 0;
        int otherPriority = 0;

        List<Role> thisRoleList = thisItem.getRoles();
        List<Role> otherRoleList = otherItem.getRoles();

        // Each role can only raise the rank, so the result is the best role in the list regardless
        // of order. For example, roles readonly then manager give 4, and manager then readonly
        // also give 4.
        if(thisRoleList != null)
        {
            for(Role r : thisRoleList)
            {
                if("administrator".equals(r.getName()))
                {
                    thisPriority = 5;
                }

                if("manager".equals(r.getName()) && thisPriority < 4)
                {
                    thisPriority = 4;
                }

                if("editor".equals(r.getName()) && thisPriority < 3)
                {
                    thisPriority = 3;
                }

                if( "member".equals(r.getName()) && thisPriority < 2)
                {
                    thisPriority = 2;
                }

                if("readonly".equals(r.getName()) && thisPriority < 1)
                {
                    thisPriority = 1;
                }
            }
        }

        if(otherRoleList != null)
        {
            for(Role r : otherRoleList)
            {
                if("administrator".equals(r.getName()))
                {
                    otherPriority = 5;
                }

                if("manager".equals(r.getName()) && otherPriority < 4)
                {
                    otherPriority = 4;
                }

                if("editor".equals(r.getName()) && otherPriority < 3)
                {
                    otherPriority = 3;
                }

                if( "member".equals(r.getName()) && otherPriority < 2)
                {
                    otherPriority = 2;
                }

                if("readonly".equals(r.getName()) && otherPriority < 1)
                {
                    otherPriority = 1;
                }
            }
        }



        // Higher rank sorts first. An administrator (5) compared against a member (2) gives 2 - 5
        // = -3, so the administrator is placed before. Equal ranks give 0.
        return otherPriority - thisPriority;
    }

    /**
     * Matches on user id alone, so the group name is ignored. Both members, their users and this
     * side's user id must be non-null. Differing ids and other classes fall back to identity
     * comparison.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj instanceof MemberAdapterItem)
        {
            MemberAdapterItem comp = (MemberAdapterItem)obj;
            TeamMemberResource thisUser = this.member;
            TeamMemberResource otherUser = comp.member;

            if(thisUser.getUser().getId().equals(otherUser.getUser().getId()))
            {
                return true;
            }
        }

        return super.equals(obj);
    }

    /**
     * Uses the user id hash only, to agree with equals.
     */
    @Override
    public int hashCode()
    {
        int memberNameHash = (member != null && member.getUser() != null && member.getUser().getId() != null
                ? member.getUser().getId().hashCode() : 0);

        return memberNameHash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.member, flags);
        dest.writeString(this.groupName);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MemberAdapterItem> CREATOR = new Parcelable.Creator<MemberAdapterItem>() {
        @Override
        public MemberAdapterItem createFromParcel(Parcel in) {
            return new MemberAdapterItem(in);
        }

        @Override
        public MemberAdapterItem[] newArray(int size) {
            return new MemberAdapterItem[size];
        }
    };
}

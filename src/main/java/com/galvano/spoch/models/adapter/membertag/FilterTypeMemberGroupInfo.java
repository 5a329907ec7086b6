/*
 * Group info for the filter group, where the data is the group name string itself. Equality, hash
 * and title all use that string.
 */
package com.galvano.spoch.models.adapter.membertag;

public class FilterTypeMemberGroupInfo  extends MemberGroupInfo<String>
{
    public FilterTypeMemberGroupInfo(String data) {
        super(data);
    }

    /**
     * When either side has null data, only the same instance compares equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if(o instanceof FilterTypeMemberGroupInfo)
        {
            if(this.data!=null && ((FilterTypeMemberGroupInfo) o).data != null)
            {
                return this.data.equals(((FilterTypeMemberGroupInfo) o).data);
            }
        }

        return super.equals(o);
    }

    @Override
    public int hashCode() {
        if(this.data!=null)
        {
            return this.data.hashCode();
        }

        return super.hashCode();
    }

    @Override
    public String toString() {
        if(this.data!=null)
        {
            return this.data;
        }

        return super.toString();
    }
}

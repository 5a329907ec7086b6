/*
 * A generic holder for the data behind a member group. Its base title is empty, and the shown
 * subclasses replace it with a name or label.
 */
package com.galvano.spoch.models.adapter.membertag;

import com.galvano.spoch.models.BaseModel;

public class MemberGroupInfo<T> extends BaseModel
{
    public T data;

    public MemberGroupInfo(T data)
    {
        this.data = data;
    }

    @Override
    public String toString()
    {
        return "";
    }
}

/*
 * Pairs a user with a tagDate string and defines a sort order over such pairs.
 */
package com.galvano.spoch.models.threads;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.members.User;

public class TaggedUser extends BaseModel implements Comparable<TaggedUser> {
    @SerializedName("tagDate")
    protected String tagDate;
    @SerializedName("user")
    protected User user;

    public TaggedUser() {
    }

    public String getTagDate() {
        return tagDate;
    }

    public User getUser() {
        return user;
    }

    public void setTagDate(String tagDate) {
        this.tagDate = tagDate;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Tagged entries sort ahead of untagged ones: a non-empty tagDate against an empty one gives 0
     * - 1 = -1. Equal standing is broken by user name when both users are present, and stays 0
     * otherwise; the dates themselves are never compared.
     */
    @Override
    public int compareTo(TaggedUser o) {
        int result = (TextUtils.isEmpty(tagDate) ? 1 : 0) - (TextUtils.isEmpty(o.tagDate) ? 1 : 0);
        if (result == 0 && user != null && o.user != null) {
            return user.getName().compareTo(o.user.getName());
        }
        return result;
    }
}

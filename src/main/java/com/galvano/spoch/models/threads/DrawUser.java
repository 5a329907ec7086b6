/*
 * Pairs a user with a drawDate string and defines a sort order over such pairs.
 */
package com.galvano.spoch.models.threads;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.members.User;

public class DrawUser extends BaseModel implements Comparable<DrawUser> {
    @SerializedName("drawDate")
    protected String drawDate;
    @SerializedName("user")
    protected User user;

    public DrawUser() {
    }

    public String getDrawDate() {
        return drawDate;
    }

    public User getUser() {
        return user;
    }

    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Entries with a non-empty drawDate come first: dated against undated gives 0 - 1 = -1. When
     * both are dated or both undated and both users are present, user names decide alphabetically;
     * a missing user leaves the result at 0. The date values are never compared, only tested for
     * emptiness.
     */
    @Override
    public int compareTo(DrawUser o) {
        int result = (TextUtils.isEmpty(drawDate) ? 1 : 0) - (TextUtils.isEmpty(o.drawDate) ? 1 : 0);
        if (result == 0 && user != null && o.user != null) {
            return user.getName().compareTo(o.user.getName());
        }
        return result;
    }
}

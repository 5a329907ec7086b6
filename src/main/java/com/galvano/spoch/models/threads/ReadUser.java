/*
 * Pairs a user with a readDate string and defines a sort order over such pairs.
 */
package com.galvano.spoch.models.threads;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.members.User;

public class ReadUser extends BaseModel implements Comparable<ReadUser> {
    @SerializedName("readDate")
    protected String readDate;
    @SerializedName("user")
    protected User user;

    public ReadUser() {
    }

    public String getReadDate() {
        return readDate;
    }

    public User getUser() {
        return user;
    }

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Users who have read come before those with an empty readDate: empty against dated gives 1 -
     * 0 = 1. Ties fall back to comparing user names when both users exist, else 0; the dates are
     * only tested for emptiness, never compared.
     */
    @Override
    public int compareTo(ReadUser o) {
        int result = (TextUtils.isEmpty(readDate) ? 1 : 0) - (TextUtils.isEmpty(o.readDate) ? 1 : 0);
        if (result == 0 && user != null && o.user != null) {
            return user.getName().compareTo(o.user.getName());
        }
        return result;
    }
}

/*
 * Tag usage entry tied to a user from data. toString returns the user name, and equality and
 * hashing compare only the user ID, ignoring usageCount. data must be non-null on both sides, or
 * these methods throw NullPointerException.
 */
package com.galvano.spoch.models.analysis;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.members.User;

import java.util.Objects;

public class UserTagAnalysis extends TagAnalysis {
    @SerializedName("data")
    private User data;

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return this.data.getName();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserTagAnalysis)) return false;
        UserTagAnalysis that = (UserTagAnalysis) o;
        return Objects.equals(this.getData().getId(), that.getData().getId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getData().getId());
    }
}

/*
 * A filter on one user, identified by the user's id. The only constructor takes the User and fixes
 * the user type tag.
 */
package com.galvano.spoch.models.analysis.filter;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.analysis.TagAnalysisType;
import com.galvano.spoch.models.members.User;

public class ThreadAnalysisUserFilter extends ThreadAnalysisFilter {
    @SerializedName("user")
    private User user;

    public ThreadAnalysisUserFilter(User user) {
        type = TagAnalysisType.User.getText();
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThreadAnalysisUserFilter)) {
            return false;
        }
        ThreadAnalysisUserFilter f = (ThreadAnalysisUserFilter) o;
        // Compares only user ids, so two different User objects with the same id match. The user
        // and its id must be non-null on this side.
        return user.getId().equals(f.user.getId());
    }

    public User getUser() {
        return user;
    }

    @Override
    public int hashCode() {
        int r = type.hashCode();
        // Uses the type and the user id, in line with equals.
        r += 31 * user.getId().hashCode();
        return r;
    }

    @Override
    public String toString() {
        return user.getName();
    }
}

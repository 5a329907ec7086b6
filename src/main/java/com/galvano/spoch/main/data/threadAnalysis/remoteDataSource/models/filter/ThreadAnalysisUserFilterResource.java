/*
 * Filter on one user, serialized with the user type text and the User, compared by user id and
 * shown by user name.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.TagAnalysisResourceType;
import com.galvano.spoch.models.members.User;

public class ThreadAnalysisUserFilterResource extends ThreadAnalysisFilterResource {

    @SerializedName("user")
    private final User user;

    public ThreadAnalysisUserFilterResource(User user) {
        this.type = TagAnalysisResourceType.User.getText();
        this.user = user;
    }

    public final User getUser() {
        return user;
    }

    /**
     * Matching is by user id only; user on both sides, and this side's id, must be non-null.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThreadAnalysisUserFilterResource)) return false;
        ThreadAnalysisUserFilterResource that = (ThreadAnalysisUserFilterResource) o;
        return user.getId().equals(that.user.getId());
    }

    /**
     * The type comes from one constant, so the id hash drives the result: a type hash of 5 and an
     * id hash of 2 give 31*2+5 = 67.
     */
    @Override
    public final int hashCode() {
        int result = type.hashCode();
        result = 31 * user.getId().hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        return this.user.getName();
    }
}

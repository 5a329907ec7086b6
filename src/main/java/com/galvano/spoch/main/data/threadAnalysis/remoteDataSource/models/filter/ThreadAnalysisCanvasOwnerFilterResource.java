/*
 * Filter that selects a canvas owner, sent with the canvas-owner type text and the chosen User,
 * and compared and displayed by that user.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.TagAnalysisResourceType;
import com.galvano.spoch.models.members.User;

public class ThreadAnalysisCanvasOwnerFilterResource extends ThreadAnalysisFilterResource {

    @SerializedName("user")
    private final User user;

    /**
     * The type always comes from TagAnalysisResourceType.CanvasOwner, whatever user is passed.
     */
    public ThreadAnalysisCanvasOwnerFilterResource(User user) {
        this.type = TagAnalysisResourceType.CanvasOwner.getText();
        this.user = user;
    }

    public final User getUser() {
        return user;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThreadAnalysisCanvasOwnerFilterResource)) return false;
        ThreadAnalysisCanvasOwnerFilterResource that = (ThreadAnalysisCanvasOwnerFilterResource) o;
        return user.getId().equals(that.user.getId());
    }

    /**
     * Since every instance takes its type from the same constant, the hash varies with the user
     * id: with a type hash of 5 and an id hash of 2 the result is 32*2+5 = 69.
     */
    @Override
    public final int hashCode() {
        int result = type.hashCode();
        result = 32 * user.getId().hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        return this.user.getName();
    }
}

/*
 * Single user entry of a chart: a User from the JSON "data" field plus the inherited usage count.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.members.User;

import java.util.Objects;

public class UserTagAnalysisResource extends TagAnalysisResource {

    @SerializedName("data")
    private User data;

    public final User getData() {
        return data;
    }

    /**
     * Equal when the user ids match; usage count is not compared, and data must be non-null on
     * both sides.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserTagAnalysisResource)) return false;
        UserTagAnalysisResource that = (UserTagAnalysisResource) o;
        return Objects.equals(data.getId(), that.data.getId());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(data.getId());
    }

    @Override
    public final String toString() {
        return data.getName();
    }
}

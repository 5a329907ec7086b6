package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A tag of a group chart. Equality and hash use only text and ignore usageCount.
 */
public class GroupTagAnalysisResource extends TagAnalysisResource {

    @SerializedName("text")
    private String text;

    public final String getText() {
        return text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupTagAnalysisResource)) return false;
        GroupTagAnalysisResource that = (GroupTagAnalysisResource) o;
        return Objects.equals(text, that.text);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(text);
    }

    @Override
    public final String toString() {
        return text;
    }
}

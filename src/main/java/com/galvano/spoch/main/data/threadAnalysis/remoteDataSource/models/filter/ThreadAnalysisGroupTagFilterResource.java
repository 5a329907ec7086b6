/*
 * Filter on one tag within a tag group, serialized with the group-tag type text, group name and
 * tag text, and shown by its text.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.TagAnalysisResourceType;

public class ThreadAnalysisGroupTagFilterResource extends ThreadAnalysisFilterResource {

    @SerializedName("groupName")
    private String groupName;

    @SerializedName("text")
    private String text;

    /**
     * The no-arg form sets only the type, leaving groupName and text null until they are filled
     * in.
     */
    public ThreadAnalysisGroupTagFilterResource() {
        this.type = TagAnalysisResourceType.GroupTag.getText();
    }

    public ThreadAnalysisGroupTagFilterResource(String groupName, String text) {
        this.type = TagAnalysisResourceType.GroupTag.getText();
        this.groupName = groupName;
        this.text = text;
    }

    public final String getGroupName() {
        return groupName;
    }

    public final String getText() {
        return text;
    }

    /**
     * Both groupName and text must match; this instance's values must be non-null or the call
     * throws NullPointerException.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThreadAnalysisGroupTagFilterResource)) return false;
        ThreadAnalysisGroupTagFilterResource that = (ThreadAnalysisGroupTagFilterResource) o;
        return groupName.equals(that.groupName) && text.equals(that.text);
    }

    /**
     * With type hash 1, groupName hash 2 and text hash 3, the steps give 31*2+1 = 63, then 31*3+63
     * = 156.
     */
    @Override
    public final int hashCode() {
        int result = type.hashCode();
        result = 31 * groupName.hashCode() + result;
        result = 31 * text.hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        return this.text;
    }
}

/*
 * A filter on a group name plus a text value. Both constructors set the group-tag type, and
 * equality and hashing are built from these strings.
 */
package com.galvano.spoch.models.analysis.filter;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.analysis.TagAnalysisType;

public class ThreadAnalysisGroupTagFilter extends ThreadAnalysisFilter {
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("text")
    private String text;

    /**
     * Sets the type even here, so an instance that Gson builds through this constructor and then
     * fills from JSON still carries the tag.
     */
    public ThreadAnalysisGroupTagFilter() {
        type = TagAnalysisType.GroupTag.getText();
    }

    public ThreadAnalysisGroupTagFilter(String groupName, String text) {
        type = TagAnalysisType.GroupTag.getText();
        this.groupName = groupName;
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThreadAnalysisGroupTagFilter)) {
            return false;
        }

        ThreadAnalysisGroupTagFilter f = (ThreadAnalysisGroupTagFilter) o;
        // Equal only when both groupName and text match. Both must be non-null on this side, or
        // this throws NullPointerException.
        return groupName.equals(f.getGroupName()) && text.equals(f.getText());
    }

    public String getGroupName() {
        return groupName;
    }

    public String getText() {
        return text;
    }

    @Override
    public int hashCode() {
        // Adds 31 times each field's hash to the type's hash. It needs groupName and text to be
        // non-null.
        int r = type.hashCode();
        r += 31 * groupName.hashCode();
        r += 31 * text.hashCode();
        return r;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns only the text, without the group name.
        return text;
    }
}

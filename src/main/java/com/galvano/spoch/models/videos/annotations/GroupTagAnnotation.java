/*
 * Annotation naming one tag by groupName and name; the constructor sets the GroupTag type, and
 * Gson's no-argument construction runs it too.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;

/**
 * A tag annotation naming one tag (name) of a tag group (groupName).
 */
public class GroupTagAnnotation extends TagAnnotation {
    @SerializedName("groupName")
    private String groupName;

    @SerializedName("name")
    private String name;

    /**
     * Read from JSON only; this class has no setter for it.
     */
    @SerializedName("timeStamp")
    private Double timeStamp;

    public GroupTagAnnotation() {
        setType(AnnotationType.GroupTag.toString());
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getName() {
        return this.name;
    }

    public Double getTimeStamp() {
        return this.timeStamp;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Groups GroupTag entries under a key, a display name and a sort position. The key is final and
 * sortIndex has no setter, so only the name and the tag list can change after construction. The
 * tag list is kept by reference in both the constructor and setTags, so outside edits to it show
 * here.
 */
package com.galvano.spoch.models.tags.refactor;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.List;

public class GroupTagCollection extends BaseModel {
    @SerializedName("key")
    private final String key;
    @SerializedName("name")
    private String name;
    @SerializedName("sortIndex")
    private int sortIndex;
    @SerializedName("tags")
    private List<GroupTag> tags;

    public GroupTagCollection(String key, String name, List<GroupTag> tags, int sortIndex) {
        this.key = key;
        this.name = name;
        this.tags = tags;
        this.sortIndex = sortIndex;
    }

    public String getKey() {
        return this.key;
    }

    public String getName() {
        return this.name;
    }

    public int getSortIndex() {
        return this.sortIndex;
    }

    public List<GroupTag> getTags() {
        return this.tags;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTags(List<GroupTag> tags) {
        this.tags = tags;
    }
}

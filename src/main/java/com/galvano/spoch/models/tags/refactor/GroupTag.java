/*
 * A tag of type Group that carries a display name, the name of the group it belongs to and a sort
 * position. Equality and hashing use the label from toString together with groupName and type, so
 * two instances with the same label in the same group match even when their ids or sort indexes
 * differ.
 */
package com.galvano.spoch.models.tags.refactor;


import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

public class GroupTag extends TagBase {
    @SerializedName("groupName")
    public String groupName;
    @SerializedName("name")
    public String name;
    @SerializedName("sortIndex")
    private int sortIndex;

    /**
     * name and groupName start empty rather than null so equals and hashCode can call methods on
     * them; id stays null.
     */
    public GroupTag() {
        super(TagType.Group);
        this.name = "";
        this.groupName = "";
    }

    public GroupTag(String name, String groupName, int index) {
        super(TagType.Group);
        this.name = name;
        this.groupName = groupName;
        this.sortIndex = index;
        // The id comes from hashCode before setText runs, so it depends only on name, groupName
        // and type; with an empty name the text is still null here, so the label counts as an
        // empty string. The id is not recomputed if those fields later change.
        this.id = String.valueOf(this.hashCode());
        this.setText(name);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            GroupTag that = (GroupTag)obj;
            if (!this.toString().equals(that.toString())) {
                return false;
            } else if (!this.groupName.equals(that.groupName)) {
                return false;
            } else {
                return this.type.equals(that.type);
            }
        } else {
            return false;
        }
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getName() {
        return this.name;
    }

    public int getSortIndex() {
        return this.sortIndex;
    }

    public int hashCode() {
        int hash = (this.toString().hashCode() * 31 + this.groupName.hashCode()) * 31;
        return this.type.hashCode() + hash;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * The label falls back from name to text to an empty string and is never null, which equals
     * and hashCode rely on.
     */
    public String toString() {
        if (!Strings.isNullOrEmpty(this.name)) {
            return this.getName();
        } else {
            return !Strings.isNullOrEmpty(this.getText()) ? this.getText() : "";
        }
    }
}

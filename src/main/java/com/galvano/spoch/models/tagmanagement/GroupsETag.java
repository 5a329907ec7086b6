/*
 * Pairs a Groups result with the eTag string that came with it; the eTag getter turns a missing
 * value into an empty string, so callers need no null check.
 */
package com.galvano.spoch.models.tagmanagement;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.teams.Groups;

/*
 * Model class that contains all the team groups and eTag
 */

public class GroupsETag extends BaseModel {

    @SerializedName("groups")
    private Groups groups;

    @SerializedName("eTag")
    private String eTag;

    public GroupsETag(String eTag, Groups groups) {

        this.eTag = eTag;
        this.groups = groups;
    }

    public Groups getGroups() {

        return  this.groups;
    }

    /**
     * Returns an empty string, not null, when the constructor or seteTag was given null.
     */
    public String geteTag() {

        return this.eTag == null ? "": this.eTag;
    }

    public void setGroups(Groups groups) {

        this.groups = groups;
    }

    public void seteTag(String eTag) {

        this.eTag = eTag;
    }
}

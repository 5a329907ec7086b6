/*
 * Bundles group tag collections with their eTag; the constructor takes the eTag first and the
 * collections second, and the eTag getter never returns null.
 */
package com.galvano.spoch.models.tags.refactor;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

/*
 * Model class that contains the group
 * tag collections and eTag
 */

public class GroupTagCollectionsETag extends BaseModel {

    @SerializedName("groupTagCollections")
    private GroupTagCollections groupTagCollections;

    @SerializedName("eTag")
    private String eTag;

    public GroupTagCollectionsETag(String eTag, GroupTagCollections collections) {

        this.eTag = eTag;
        this.groupTagCollections = collections;
    }

    public GroupTagCollections getGroupTagCollections() {

        return  this.groupTagCollections;
    }

    /**
     * A null eTag, whether from the constructor or from seteTag, is returned as an empty string
     * instead.
     */
    public String geteTag() {

        return this.eTag == null ? "": this.eTag;
    }

    /**
     * Replaces the reference without copying it, so the caller and this model share the same
     * collections object.
     */
    public void setGroupTagCollections(GroupTagCollections collections) {

        this.groupTagCollections = collections;
    }

    public void seteTag(String eTag) {

        this.eTag = eTag;
    }
}

/*
 * Pairs a Members result with its eTag string in one value, filled through the two-argument
 * constructor or the setters.
 */
package com.galvano.spoch.models.tagmanagement;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.members.Members;

public class MembersETag extends BaseModel {

    @SerializedName("members")
    private Members members;

    @SerializedName("eTag")
    private String eTag;

    public MembersETag(String eTag, Members members) {

        this.eTag = eTag;
        this.members = members;
    }

    public Members getMembers() {

        return  this.members;
    }

    /**
     * A null eTag comes back as an empty string, so callers can compare or concatenate it without
     * a null check.
     */
    public String geteTag() {

        return this.eTag == null ? "": this.eTag;
    }

    public void setMembers(Members members) {

        this.members = members;
    }

    public void seteTag(String eTag) {

        this.eTag = eTag;
    }
}

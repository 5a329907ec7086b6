/*
 * Holds a Roles result and its eTag together; both are set in the constructor and either can be
 * replaced through its setter.
 */
package com.galvano.spoch.models.tagmanagement;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.roles.Roles;

/*
 * Model class that contains all the roles and eTag
 */

public class RolesETag extends BaseModel {

    @SerializedName("roles")
    private Roles roles;

    @SerializedName("eTag")
    private String eTag;

    public RolesETag(String eTag, Roles roles) {

        this.eTag = eTag;
        this.roles = roles;
    }

    public Roles getRoles() {

        return  this.roles;
    }

    /**
     * Maps a null eTag to an empty string, so this getter never returns null.
     */
    public String geteTag() {

        return this.eTag == null ? "": this.eTag;
    }

    public void setRoles(Roles roles) {

        this.roles = roles;
    }

    public void seteTag(String eTag) {

        this.eTag = eTag;
    }
}

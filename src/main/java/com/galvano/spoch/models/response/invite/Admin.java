/*
 * Gson-mapped model of an invite's admin: the admin user plus that user's roles and groups, each
 * exposed through plain getters and setters with no checks. Groups are kept as untyped objects.
 */
package com.galvano.spoch.models.response.invite;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.roles.Role;

import java.util.ArrayList;
import java.util.List;

public class Admin extends BaseModel {
    /**
     * Both lists start empty, so they stay empty rather than null when the key is absent from the
     * JSON.
     */
    @SerializedName("groups")
    private List<Object> groups = new ArrayList<>();

    @SerializedName("roles")
    private List<Role> roles = new ArrayList<>();

    @SerializedName("user")
    private User user;

    public List<Object> getGroups() {
        return groups;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public User getUser() {
        return user;
    }

    public void setGroups(List<Object> groups) {
        this.groups = groups;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public void setUser(User user) {
        this.user = user;
    }
}

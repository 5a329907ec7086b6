package com.galvano.spoch.models.roles;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.utils.TeamRolesUtil;

/**
 * A role of a team (administrator, manager, editor, member ...). Roles sort by priority, highest
 * first.
 */
public class Role extends BaseModel implements Comparable<Role> {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(Role other) {
        return TeamRolesUtil.getRolePriority(other.name) - TeamRolesUtil.getRolePriority(name);
    }
}

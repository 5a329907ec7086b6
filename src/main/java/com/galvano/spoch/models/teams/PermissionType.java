/*
 * Names the permission kinds, each bound to a fixed lowercase string that rawValue returns. Only
 * that forward mapping exists here; there is no lookup from a string back to a constant.
 */
package com.galvano.spoch.models.teams;

import java.io.Serializable;

public enum PermissionType implements Serializable {
    PermissionTypeUpload("upload"),
    PermissionTypeVideos("videos"),
    PermissionTypeTagmanagement("tag-options"),
    PermissionTypeUpdate("update"),
    PermissionTypeInvite("invite"),
    PermissionTypeLeave("leave"),
    PermissionTypeAll("all"),
    PermissionTypeCreateRoom("create-room"),
    PermissionTypeOthers("undefine");

    private final String value;

    PermissionType(String value) {
        this.value = value;
    }

    public String rawValue() {
        return this.value;
    }
}

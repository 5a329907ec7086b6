/*
 * Lists the permissions a thread action can require, each tied to the string rawValue returns,
 * e.g. UpdateContent gives "update_content" and Others gives "undefine".
 */
package com.galvano.spoch.models.threads;

import java.io.Serializable;

public enum PermissionThreadType implements Serializable {
    Delete("delete"),
    Update("update"),
    Share("share"),
    UpdateContent("update_content"),
    CreateComment("create_comment"),
    TypeAll("all"),
    Others("undefine");

    private final String value;

    PermissionThreadType(String v) {
        value = v;
    }

    public String rawValue() {
        return value;
    }

}

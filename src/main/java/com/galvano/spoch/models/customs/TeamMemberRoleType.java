/*
 * Lists team member roles, each with a lowercase value string and a label. The label is looked up
 * from app resources through the application instance.
 */
package com.galvano.spoch.models.customs;

import android.content.Context;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;

import java.io.Serializable;

public enum TeamMemberRoleType implements Serializable {
    Administrator("administrator"),
    Manager("manager"),
    Editor("editor"),
    Member("member"),
    /**
     * The value of None is "readonly", not "none".
     */
    None("readonly");

    private final String value;

    TeamMemberRoleType(final String text) {
        this.value = text;
    }

    /**
     * Returns a new array on each call, in declaration order from Administrator to None.
     */
    public static TeamMemberRoleType[] getListRoles() {
        return new TeamMemberRoleType[]{Administrator, Manager, Editor, Member, None};
    }

    public String getValue() {
        return value;
    }

    /**
     * Needs SpochApplication.getInstance to return a usable Context. Manager maps to the
     * role_moderator string, not to a string named after manager.
     */
    public String localize() {
        Context context = SpochApplication.getInstance();
        switch (this){
            case None:
                return context.getResources().getString(R.string.role_none);
            case Editor:
                return context.getResources().getString(R.string.role_editor);
            case Administrator:
                return context.getResources().getString(R.string.role_administrator);
            case Manager:
                return context.getResources().getString(R.string.role_moderator);
            case Member:
                return context.getResources().getString(R.string.role_member);
        }
        // Reached only if a constant has no case above; each current constant returns inside the
        // switch.
        return context.getResources().getString(R.string.role_none);
    }
}

/*
 * Maps the five team role keys (administrator, manager, editor, member and readonly) to localized
 * labels and to priorities, and maps labels back to keys. retainKnownRoles filters a role list
 * down to those keys, and getRoleDisplayName and getRolePriority translate a key.
 * getRoleKeyFromLabel reverses the display mapping with the same five string resources, so keys
 * and labels must be changed together. Every switch is on the raw string, so a null role name
 * throws NullPointerException.
 */
package com.galvano.spoch.utils;

import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.models.roles.Role;

import java.util.Iterator;
import java.util.List;
import com.galvano.spoch.R;

public class TeamRolesUtil
{
    /**
     * Changes the given list in place, removing through the iterator so the list is not altered
     * behind the loop. Keys are matched case-sensitively, so a role named "Manager" is removed.
     */
    public static void retainKnownRoles(List<Role> roles)
    {
        Iterator<Role> iterator = roles.iterator();
        while (iterator.hasNext())
        {
            Role role = iterator.next();
            String roleName = role.getName();

            switch (roleName)
            {
                case "administrator":
                case "manager":
                case "editor":
                case "member":
                case "readonly":
                    break;
                default:
                    iterator.remove();
                    break;
            }
        }
    }

    public static String getRoleDisplayName(String roleName)
    {
        // Unknown roles keep id 0, for which the resource lookup fails
        int stringId = 0;

        switch (roleName)
        {
            case "administrator":
                stringId = R.string.fetched_admin_string_text;
                break;
            case "manager":
                stringId = R.string.fetched_manager_string_text;
                break;
            case "editor":
                stringId = R.string.fetched_editor_string_text;
                break;
            case "member":
                stringId = R.string.fetched_member_string_text;
                break;
            case "readonly":
                stringId = R.string.fetched_read_only_string_text;
                break;
        }

        return SpochApplication.getInstance().getResources().getString(stringId);
    }

    public static int getRolePriority(String roleName)
    {
        // Administrator ranks 5, down to readonly at 1. Any unknown key gets 0, below every known
        // role.
        int result = 0;

        switch (roleName)
        {
            case "administrator":
                result = 5;
                break;
            case "manager":
                result = 4;
                break;
            case "editor":
                result = 3;
                break;
            case "member":
                result = 2;
                break;
            case "readonly":
                result = 1;
                break;
        }

        return result;
    }

    /**
     * Compares case-insensitively against the labels in the app's current resources, so a label
     * from another locale finds no match. The checks run from administrator down, so if two labels
     * were equal the earlier key wins. Example: the manager label in upper case returns "manager";
     * an unmatched label returns the empty string.
     */
    public static String getRoleKeyFromLabel(String roleLabel)
    {
        String fetchedAdminString = SpochApplication.getInstance().getString(R.string.fetched_admin_string_text);
        String fetchedManagerString = SpochApplication.getInstance().getString(R.string.fetched_manager_string_text);
        String fetchedEditorString = SpochApplication.getInstance().getString(R.string.fetched_editor_string_text);
        String fetchedMemberString = SpochApplication.getInstance().getString(R.string.fetched_member_string_text);
        String fetchedReadOnlyString = SpochApplication.getInstance().getString(R.string.fetched_read_only_string_text);

        if(roleLabel.equalsIgnoreCase(fetchedAdminString))
        {
            return "administrator";
        }
        else if (roleLabel.equalsIgnoreCase(fetchedManagerString))
        {
            return "manager";
        }
        else if(roleLabel.equalsIgnoreCase(fetchedEditorString))
        {
            return "editor";
        }
        else if(roleLabel.equalsIgnoreCase(fetchedMemberString))
        {
            return "member";
        }
        else if(roleLabel.equalsIgnoreCase(fetchedReadOnlyString))
        {
            return "readonly";
        }
        return "";
    }
}

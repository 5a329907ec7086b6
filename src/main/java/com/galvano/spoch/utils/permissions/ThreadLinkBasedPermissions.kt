/*
 * Reads thread permissions from the rel values of the thread's links.
 */
package com.galvano.spoch.utils.permissions

import com.galvano.spoch.models.threads.PermissionThreadType
import com.galvano.spoch.models.threads.Thread

class ThreadLinkBasedPermissions(
    thread: Thread
) : LinkPermissions(thread.links) {


    /**
     * True only when some link's rel equals the Update raw value.
     */
    fun canUpdate(): Boolean {
        return hasPermission(PermissionThreadType.Update.rawValue())
    }

    /**
     * True if any rel matches TypeAll, Update or Delete. The three scans return on the first
     * match, so their order does not change the result, and a thread with no links gives false.
     */
    fun canManageThread(): Boolean {
        permissionList.forEach { permission ->
            if (permission.keyName == PermissionThreadType.TypeAll.rawValue()) return true
        }

        permissionList.forEach { permission ->
            if (permission.keyName == PermissionThreadType.Update.rawValue()) return true
        }

        permissionList.forEach { permission ->
            if (permission.keyName == PermissionThreadType.Delete.rawValue()) return true
        }

        return false
    }

}

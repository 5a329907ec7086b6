/*
 * Reads upload, thread creation, delete and update flags for a room item once, from its permission
 * strings.
 */
package com.galvano.spoch.utils.permissions

import com.galvano.spoch.models.customs.RoomItem

class RoomItemPermissions(
        room: RoomItem
) : ResourcePermissions(room.permissions) {

    val canUpload = hasPermission( "upload")
    val canCreateThread = hasPermission( "create-thread")
    val canDelete = hasPermission( "delete")
    val canUpdate = hasPermission( "update")

}

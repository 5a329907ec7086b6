/*
 * Turns a team's permission strings into eleven boolean flags, each evaluated once when the object
 * is built.
 */
package com.galvano.spoch.utils.permissions

import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource

class TeamPermissions(
        team: TeamResource
) : ResourcePermissions(team.permissions) {


    /**
     * Each key must match exactly, with hyphens and case included; an absent key yields false and
     * is not rechecked later.
     */
    val canUpload = hasPermission( "upload")
    val canCreateRoom = hasPermission( "create-room")
    val canCreateThread = hasPermission( "create-thread")
    val canUpdate = hasPermission( "update")
    val canManageMembers = hasPermission( "manage-members")
    val canManageTags = hasPermission( "manage-tags")
    val canListRooms = hasPermission( "list-rooms")
    val canListMembers = hasPermission( "list-members")
    val canContribute = hasPermission( "contribute")
    val canManageSubscription = hasPermission( "manage-subscription")
    val canShareThread = hasPermission( "share-thread")

}

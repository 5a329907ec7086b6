/*
 * Reads from a user-team collection's permission strings whether "create" is present, once at
 * construction.
 */
package com.galvano.spoch.utils.permissions

import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection

class UserTeamCollectionPermissions(
        collection: UserTeamResourceCollection
) : ResourcePermissions(collection.permissions) {

    val canCreate = hasPermission( "create")

}

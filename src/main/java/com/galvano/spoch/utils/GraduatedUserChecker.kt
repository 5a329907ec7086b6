/*
 * Treats a user team resource with no role as not yet graduated.
 */
package com.galvano.spoch.utils

import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource

class GraduatedUserChecker {
    companion object {
        fun isNotGraduated(resource: UserTeamResource): Boolean {
            return resource.role == null
        }
    }
}

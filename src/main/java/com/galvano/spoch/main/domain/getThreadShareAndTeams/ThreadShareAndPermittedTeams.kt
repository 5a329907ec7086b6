/*
 * Pairs one thread share with the collection of user teams, holding both as a single value.
 */
package com.galvano.spoch.main.domain.getThreadShareAndTeams

import com.galvano.spoch.main.data.threadShare.remoteDataSource.ThreadShareResource
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection

data class ThreadShareAndPermittedTeams (
    val threadShare: ThreadShareResource,
    val userTeams: UserTeamResourceCollection
)

package com.galvano.spoch.main.ui.screens.userCentralActivity

import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource
import com.galvano.spoch.models.members.User

/**
 * The user and the team a routed action runs in. Data class, so equal pairs compare equal.
 */
data class RouterActionUserTeamContext(val user: User, val userTeamResource: UserTeamResource)

package com.galvano.spoch.main.data.team.repositories

import com.galvano.spoch.models.requests.CreateTeamRequest
import com.galvano.spoch.models.requests.EditTeamRequest
import com.galvano.spoch.models.requests.EditTeamWithPictureRequest
import kotlinx.coroutines.flow.Flow

/**
 * Results come back as Flow<*>, so collectors must know the emitted type and cast it themselves.
 */
interface TeamRepository {

    fun createTeam(request: CreateTeamRequest): Flow<*>
    fun editTeamWithPicture(teamId: String, request: EditTeamWithPictureRequest): Flow<*>
    fun editTeam(teamId: String, request: EditTeamRequest): Flow<*>
}

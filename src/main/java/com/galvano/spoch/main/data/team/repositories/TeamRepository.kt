/*
 * Declares the contract for creating a team and for editing one with or without a picture. Every
 * method returns a Flow of GalvanoResult holding a TeamResource, so callers collect the outcome
 * rather than receive it directly.
 */
package com.galvano.spoch.main.data.team.repositories

import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.requests.CreateTeamRequest
import com.galvano.spoch.models.requests.EditTeamRequest
import com.galvano.spoch.models.requests.EditTeamWithPictureRequest
import kotlinx.coroutines.flow.Flow

/**
 * Each call emits the created or updated team as a GalvanoResult.
 */
interface TeamRepository {

    fun createTeam(request: CreateTeamRequest): Flow<GalvanoResult<TeamResource>>
    /**
     * teamId selects the team to change; the picture variant takes its own request type instead of
     * EditTeamRequest.
     */
    fun editTeamWithPicture(teamId: String, request: EditTeamWithPictureRequest): Flow<GalvanoResult<TeamResource>>
    fun editTeam(teamId: String, request: EditTeamRequest): Flow<GalvanoResult<TeamResource>>
}

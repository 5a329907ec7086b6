/*
 * Declares the remote create and edit operations for Teams; each returns a Flow of GalvanoResult
 * carrying a TeamResource.
 */
package com.galvano.spoch.main.data.team.dataSources.remoteDataSource

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.requests.CreateTeamRequest
import com.galvano.spoch.models.requests.EditTeamRequest
import com.galvano.spoch.models.requests.EditTeamWithPictureRequest
import kotlinx.coroutines.flow.Flow

interface TeamRemoteDataSource {

    fun createTeam(request: CreateTeamRequest): Flow<GalvanoResult<TeamResource>>

    fun editTeamWithPicture(
        teamId: String,
        request: EditTeamWithPictureRequest
    ): Flow<GalvanoResult<TeamResource>>

    /**
     * editTeam and editTeamWithPicture both target an existing team by teamId and differ only in
     * their request body type.
     */
    fun editTeam(
        teamId: String,
        request: EditTeamRequest
    ): Flow<GalvanoResult<TeamResource>>
}

/*
 * Implements TeamRepository by passing each call straight to TeamRemoteDataSource with the same
 * arguments. The repository adds no caching, mapping or error handling, so the Flow callers
 * receive is the data source's own Flow.
 */
package com.galvano.spoch.main.data.team.repositories

import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamRemoteDataSource
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.requests.CreateTeamRequest
import com.galvano.spoch.models.requests.EditTeamRequest
import com.galvano.spoch.models.requests.EditTeamWithPictureRequest
import kotlinx.coroutines.flow.Flow

class TeamRepositoryImpl(
    private val remoteDataSource: TeamRemoteDataSource,
) : TeamRepository {

    override fun createTeam(request: CreateTeamRequest): Flow<GalvanoResult<TeamResource>> {
        return remoteDataSource.createTeam(request)
    }

    /**
     * teamId and request go through in the order the data source expects; the data source's Flow
     * decides when the call runs and how results and errors are reported.
     */
    override fun editTeamWithPicture(teamId: String, request: EditTeamWithPictureRequest): Flow<GalvanoResult<TeamResource>> {
        return remoteDataSource.editTeamWithPicture(teamId, request)
    }

    override fun editTeam(teamId: String, request: EditTeamRequest): Flow<GalvanoResult<TeamResource>> {
        return remoteDataSource.editTeam(teamId, request)
    }
}

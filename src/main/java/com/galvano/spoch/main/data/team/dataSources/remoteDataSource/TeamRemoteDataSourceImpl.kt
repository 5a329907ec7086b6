package com.galvano.spoch.main.data.team.dataSources.remoteDataSource

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.transformToGalvanoResult
import com.galvano.spoch.models.requests.CreateTeamRequest
import com.galvano.spoch.models.requests.EditTeamRequest
import com.galvano.spoch.models.requests.EditTeamWithPictureRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Remote Data Source implementation: sends Team requests through [TeamRetrofitService]
 * within the context of the external scope and wraps each response with
 * [transformToGalvanoResult].
 **/
class TeamRemoteDataSourceImpl(
    private val retrofitService: TeamRetrofitService,
    private val externalScope: CoroutineScope
) : TeamRemoteDataSource {

    override fun createTeam(request: CreateTeamRequest): Flow<GalvanoResult<TeamResource>> {
        // The external scope's coroutine context is handed to transformToGalvanoResult, which wraps
        // the Retrofit Response into a GalvanoResult flow.
        return transformToGalvanoResult(externalScope.coroutineContext) {
            retrofitService.createTeam(request)
        }
    }

    override fun editTeamWithPicture(
        teamId: String,
        request: EditTeamWithPictureRequest
    ): Flow<GalvanoResult<TeamResource>> {
        return transformToGalvanoResult(externalScope.coroutineContext) {
            retrofitService.editTeamWithPicture(teamId, request)
        }
    }

    override fun editTeam(
        teamId: String,
        request: EditTeamRequest
    ): Flow<GalvanoResult<TeamResource>> {
        return transformToGalvanoResult(externalScope.coroutineContext) {
            retrofitService.editTeam(teamId, request)
        }
    }

    /**
     * Not declared on TeamRemoteDataSource, so it is reachable only through this class. Only
     * request.teamId reaches the service.
     */
    fun getTeam(request: GetTeamRequest): Flow<GalvanoResult<TeamResource>> {
        return transformToGalvanoResult(externalScope.coroutineContext) {
            retrofitService.getTeam(teamId = request.teamId)
        }
    }
}

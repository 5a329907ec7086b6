/*
 * Declares creating and editing a team. Each call returns a flow of GalvanoResult carrying the
 * resulting TeamResource, and only teamDescription is required when creating.
 */
package com.galvano.spoch.main.domain.editTeam

import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import java.util.Date
import kotlinx.coroutines.flow.Flow

interface EditTeamUseCase {
    fun createTeam(teamName: String?, teamIcon: String?, goalAchievementDate: Date?, teamDescription: String): Flow<GalvanoResult<TeamResource>>
    fun editTeam(teamId: String, teamName: String?, teamDescription: String?, teamGoalAchievementDate: Date?, teamImage: String?, isPrivate: Boolean): Flow<GalvanoResult<TeamResource>>
}

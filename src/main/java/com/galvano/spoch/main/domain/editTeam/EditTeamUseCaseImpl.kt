/*
 * Builds request objects from team fields and hands them to TeamRepository, returning the
 * repository's flow unchanged.
 */
package com.galvano.spoch.main.domain.editTeam

import com.galvano.spoch.main.data.team.repositories.TeamRepository
import com.galvano.spoch.models.requests.CreateTeamRequest
import com.galvano.spoch.models.requests.EditTeamRequest
import com.galvano.spoch.models.requests.EditTeamWithPictureRequest
import java.util.Date
import javax.inject.Inject

class EditTeamUseCaseImpl @Inject constructor(private val teamRepository: TeamRepository) : EditTeamUseCase {
    /**
     * Arguments are reordered for CreateTeamRequest as name, description, date, icon.
     */
    override fun createTeam(teamName: String?, teamIcon: String?, goalAchievementDate: Date?, teamDescription: String) =
        teamRepository.createTeam(CreateTeamRequest(teamName, teamDescription, goalAchievementDate, teamIcon))

    override fun editTeam(
        teamId: String,
        teamName: String?,
        teamDescription: String?,
        teamGoalAchievementDate: Date?,
        teamImage: String?,
        isPrivate: Boolean
    ) =
        if (teamImage == null)
            /**
             * A null teamImage picks the plain EditTeamRequest. Any non-null value switches to
             * editTeamWithPicture, with the image placed second in that request.
             */
            teamRepository.editTeam(
                teamId = teamId,
                request = EditTeamRequest(
                    teamName,
                    teamGoalAchievementDate,
                    teamDescription,
                    isPrivate
                )
            )
        else teamRepository.editTeamWithPicture(
            teamId = teamId,
            request = EditTeamWithPictureRequest(
                teamName,
                teamImage,
                teamGoalAchievementDate,
                teamDescription,
                isPrivate
            )
        )
}

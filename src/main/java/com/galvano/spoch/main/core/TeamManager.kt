/*
 * Holds the user's current team as a StateFlow and records the team id in the user's session
 * preferences. saveTeam picks updateTeam when the incoming team id equals the current one and
 * createTeam otherwise, so it never reaches either method's mismatch exception. Only createTeam
 * writes to the session; updateTeam refreshes just the in-memory state.
 */
package com.galvano.spoch.main.core

import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TeamManager(val session: UserSession) {
    var userTeamResource: UserTeamResource? = null
    private val teamState: MutableStateFlow<TeamResource?> = MutableStateFlow(null)
    val teamFlow: StateFlow<TeamResource?> = teamState.asStateFlow()
    val currentTeam: TeamResource? get() = teamState.value
    val hasTeam: Boolean get() = teamState.value != null
    fun saveTeam(userTeamResource: UserTeamResource) {
        // Example: with current team "t1", saving "t1" calls updateTeam and saving "t2" calls
        // createTeam, which replaces the state. With no team, the null id never equals a String
        // id, so createTeam runs.
        if (teamState.value?.id == userTeamResource.team.id) updateTeam(userTeamResource)
        else createTeam(userTeamResource)
    }
    fun createTeam(userTeamResource: UserTeamResource) {
        if (teamState.value != null && teamState.value?.id == userTeamResource.team.id) {
            throw Exception("this team is already set, call update if you want to update the team")
        }

        if (userTeamResource.team.id.isBlank()) {
            // blank team ids are not rejected
        }

        this.userTeamResource = userTeamResource
        teamState.value = userTeamResource.team

        val teamId = userTeamResource.team.id
        // An inactive session, with a blank user id or closed, keeps the new team in memory but
        // writes nothing to preferences.
        if (!session.isActive()) return
        session.editor.putString(UserSession.KEYS.TEAM_ID + session.userId, teamId)
        session.editor.commit()
        // Runs after commit so the in-memory session data matches what was stored.
        session._data = session.data.copy(teamId = teamId)
    }
    fun updateTeam(userTeamResource: UserTeamResource) {
        if (teamState.value == null) {
            throw Exception("cannot update the team because no team has been set yet")
        }
        if (teamState.value?.id != userTeamResource.team.id) {
            throw  Exception("cannot update the team because it doesn't match the current settled team")
        }

        if (userTeamResource.team.id.isBlank()) {
            // blank team ids are not rejected
        }

        this.userTeamResource = userTeamResource
        teamState.value = userTeamResource.team
    }
}

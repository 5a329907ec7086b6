/*
 * Exposes the team currently held by TeamManager in two ways: as a hot shared flow that skips null
 * teams, and as a direct synchronous getter.
 */
package com.galvano.spoch.main.domain.currentSelectedTeam

import com.galvano.spoch.main.core.TeamManager
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.shareIn

class SelectedTeamManager(
    val teamManager: TeamManager
) {
    /**
     * Sharing starts eagerly on its own Main-dispatcher scope. With the default replay of 0, a
     * late subscriber sees only teams emitted after it subscribes.
     */
    val selectedTeamFlow: SharedFlow<TeamResource> = teamManager.teamFlow
        .filterNotNull()
        .shareIn(CoroutineScope(Dispatchers.Main), SharingStarted.Eagerly)

    fun getTeamResource(): TeamResource {
        // Throws NullPointerException while teamManager.currentTeam is null, so call this only
        // once a team has been set.
        return teamManager.currentTeam!!
    }
}

/*
 * Joins a user's teams with a thread share and keeps only the teams allowed to share that thread.
 * The caller passes in both source flows. The method emits Loading first, then zips the two flows
 * one emission at a time. Each pair becomes Loading, the first error found, or a Success holding
 * the thread share and the filtered team collection.
 */
package com.galvano.spoch.main.domain.getThreadShareAndTeams

import com.galvano.spoch.main.data.threadShare.remoteDataSource.ThreadShareResource
import com.galvano.spoch.main.data.threadShare.repositories.ThreadShareRepository
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.utils.permissions.TeamPermissions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip

class GetThreadShareAndTeamsDataServiceImpl constructor(
    private val userTeamRepository: UserTeamRepository,
    private val threadShareRepository: ThreadShareRepository,
) : GetThreadShareAndTeamsDataService {

    fun getThreadShareAndTeams(
        userTeamsFlow: Flow<GalvanoResult<UserTeamResourceCollection>>,
        threadShareFlow: Flow<GalvanoResult<ThreadShareResource>>,
    ): Flow<GalvanoResult<ThreadShareAndPermittedTeams>> {
        return flow {
            emit(GalvanoResult.Loading())
            // zip pairs emissions by position and ends when the shorter flow completes.
            userTeamsFlow.zip(threadShareFlow) { a, b ->
                if (a is GalvanoResult.Loading || b is GalvanoResult.Loading) {
                    GalvanoResult.Loading()
                } else {
                    val userTeams = if (a is GalvanoResult.Success) a.data else null
                    val error = if (a is GalvanoResult.Error) a else null
                    val threadShare = if (b is GalvanoResult.Success) b.data
                    else if (b is GalvanoResult.Error) {
                        // This returns before the team error check, so a thread share error wins
                        // when both sides failed.
                        return@zip b
                    } else null
                    if (error != null) {
                        error
                    } else {
                        // Only items are filtered by TeamPermissions.canShareThread, and the
                        // permissions field is copied unchanged. For example, three teams where
                        // one can share give a collection with one item.
                        if (userTeams != null && threadShare != null) {
                            // Keep only the teams whose permissions allow the thread share
                            val permittedTeams = UserTeamResourceCollection(
                                userTeams.items.filter { TeamPermissions(it.team).canShareThread },
                                userTeams.permissions,
                            )
                            GalvanoResult.Success(ThreadShareAndPermittedTeams(threadShare, permittedTeams), 200)
                        } else {
                            // Reached only when userTeams or threadShare is still null after the
                            // checks above.
                            GalvanoResult.Error(-999, "unknown")
                        }
                    }
                }
            }.collect {
                emit(it)
            }
        }
    }
}

/*
 * Looks up a user team, either by the given id or, when no id is given, by picking the user's only
 * team. Each lookup suspends the caller on a continuation. Meanwhile a coroutine in the external
 * scope gets the repository and app manager from the Hilt singleton component and collects the
 * repository flow. That coroutine resumes the caller with the data on Success, or with null on
 * Error. When the app manager has no current session, no request is made and the result is null.
 */
package com.galvano.spoch.main.core

import android.content.Context
import com.galvano.spoch.main.data.userTeam.remoteDataSource.GetUserTeamRequest
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SelectedTeamResolver @Inject constructor(
    @ApplicationContext val context: Context,
    val externalScope: CoroutineScope,
) {

    /**
     * Results other than Error and Success are ignored, so the caller stays suspended until a
     * later emission settles it.
     */
    private suspend fun fetchTeam(
        teamId: String
    ): UserTeamResource? = suspendCancellableCoroutine { cont ->
        externalScope.launch {
            val entry = EntryPoints.get(context, HiltEntryPoint::class.java)

            if (entry.appManager().currentSession != null) {
                entry.userTeamRepository().getUserTeam(GetUserTeamRequest(teamId)).collect {
                    when (it) {
                        is GalvanoResult.Error -> cont.resume(null)
                        is GalvanoResult.Success -> cont.resume(it.data)
                        else -> {}
                    }
                }
            } else {
                cont.resume(null)
            }

        }
    }


    suspend fun resolve(
        teamId: String?
    ): UserTeamResource? {
        // With no id, the user's team list is fetched. Exactly one team resolves to that team; a
        // null list, an empty list or, for example, two teams all give null.
        if (teamId != null)
            return fetchTeam(teamId)
        else {
            val teams = suspendCancellableCoroutine<List<UserTeamResource>?> { cont ->

                externalScope.launch {

                    val entry = EntryPoints.get(context, HiltEntryPoint::class.java)
                    if (entry.appManager().currentSession != null)

                        entry.userTeamRepository().getUserTeams().collect {
                            when (it) {
                                is GalvanoResult.Error -> cont.resume(null)

                                is GalvanoResult.Success -> cont.resume((it.data as UserTeamResourceCollection).items)
                                else -> {}

                            }
                        } else cont.resume(null)

                }

            }

            // The result comes from a second lookup by the single team's id, not from the list
            // entry itself.
            if (teams?.size == 1)
                return fetchTeam(teams[0].team.id)
            else return null

        }
    }


    /**
     * Lets this class reach singleton bindings through EntryPoints.get on the application context
     * at call time.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface HiltEntryPoint {
        fun userTeamRepository(): UserTeamRepository
        fun appManager(): AppManager
    }
}

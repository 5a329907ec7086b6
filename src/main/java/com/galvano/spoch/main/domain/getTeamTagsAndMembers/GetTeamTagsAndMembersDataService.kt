/*
 * Combines a team's tags and members into a single result stream. Both repository flows are built
 * from the same teamId, then paired one emission at a time with zip inside a flow that first emits
 * Loading. Each pair becomes Loading, an error, or a Success holding both collections. A 403 on
 * the member list counts as an empty member list, not a failure.
 */
package com.galvano.spoch.main.domain.getTeamTagsAndMembers

import com.galvano.spoch.main.data.teamMember.remoteDataSource.GetTeamMembersRequest
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResourceCollection
import com.galvano.spoch.main.data.teamMember.repositories.TeamMemberRepository
import com.galvano.spoch.main.data.teamTag.remoteDataSource.GetTeamTagRequest
import com.galvano.spoch.main.data.teamTag.remoteDataSource.TeamTagResourceCollection
import com.galvano.spoch.main.data.teamTag.repositories.TeamTagRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.httpErrors.HttpError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip

class GetTeamTagsAndMembersDataService @Inject constructor(
    private val teamTagRepository: TeamTagRepository,
    private val teamMembersRepository: TeamMemberRepository,
) {
    fun getTeamTagAndMember(teamId: String): Flow<GalvanoResult<TeamTagAndMember>> {
        val tagsFlow =
            teamTagRepository.getTeamTagByRequest(GetTeamTagRequest(teamId))
        val membersFlow =
            teamMembersRepository.getTeamMembers(GetTeamMembersRequest(teamId = teamId))
        return flow {
            // Emitted before any pair, so collectors see Loading even if neither repository emits.
            emit(GalvanoResult.Loading())
            // zip pairs the nth tags result with the nth members result and stops once either flow
            // completes.
            tagsFlow.zip(membersFlow) { a, b ->
                if (a is GalvanoResult.Loading || b is GalvanoResult.Loading) {
                    GalvanoResult.Loading()
                } else {
                    val tags = if (a is GalvanoResult.Success) a.data else null
                    val error = if (a is GalvanoResult.Error) a else null
                    val members = if (b is GalvanoResult.Success) b.data
                    else if (b is GalvanoResult.Error) {
                        // A forbidden member list is treated as an empty one
                        if (b.cause is HttpError && b.cause.statusCode == 403) {
                            TeamMemberResourceCollection(arrayListOf(), arrayListOf())
                        } else {
                            // This runs before the tag error check, so a non-403 member error wins
                            // when both sides failed.
                            return@zip b
                        }
                    } else null
                    // A tag error is returned when the members succeeded or were a 403.
                    if (error != null) {
                        error
                    } else {
                        if (tags != null && members != null) {
                            GalvanoResult.Success(TeamTagAndMember(tags, members), 200)
                        } else {
                            // Reached only when tags or members is still null after the checks
                            // above.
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

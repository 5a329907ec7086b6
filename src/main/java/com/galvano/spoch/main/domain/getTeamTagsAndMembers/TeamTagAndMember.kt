/*
 * Immutable pair of a team's tag collection and member collection, built as the Success payload by
 * GetTeamTagsAndMembersDataService.
 */
package com.galvano.spoch.main.domain.getTeamTagsAndMembers

import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResourceCollection
import com.galvano.spoch.main.data.teamTag.remoteDataSource.TeamTagResourceCollection

data class TeamTagAndMember(
    val tags: TeamTagResourceCollection,
    val members: TeamMemberResourceCollection,
)

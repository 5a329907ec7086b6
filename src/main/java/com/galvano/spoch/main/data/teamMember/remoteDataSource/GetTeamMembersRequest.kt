/*
 * Carries the team id and the disableCache flag for a team-members fetch.
 */
package com.galvano.spoch.main.data.teamMember.remoteDataSource

data class GetTeamMembersRequest @JvmOverloads constructor(
    val teamId : String,
    val disableCache : Boolean = false
)

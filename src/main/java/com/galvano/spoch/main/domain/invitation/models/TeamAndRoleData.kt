/*
 * Wraps team-and-members data with roles and reads counts, limits and the team name from the team
 * resource once, at construction. The two summary strings are built lazily, on first access.
 */
package com.galvano.spoch.main.domain.invitation.models

import com.galvano.spoch.main.domain.getTeamAndMembers.TeamAndMembersData
import com.galvano.spoch.models.roles.Roles

data class TeamAndRoleData(
    val teamAndMembersData: TeamAndMembersData,
    val roles: Roles
) {
    val supporterCount: Int
    val supporterLimit: Int
    val availableSupporters: Int
    val memberLimit: Int
    val teamName: String
    val memberSummary: Lazy<String>
    val supporterSummary: Lazy<String>
    init {
        val teamResource = teamAndMembersData.teamResource
        supporterCount = teamResource.members.supporters
        supporterLimit = teamResource.plan.supporterLimit
        // Total members minus supporters; for example, 10 total with 3 supporters gives 7. This
        // value is the count shown in memberSummary.
        availableSupporters = teamResource.members.total - supporterCount
        memberLimit = teamResource.plan.memberLimit
        teamName = teamResource.name
        // A limit of -1 yields an empty string; otherwise the result is "count/limit", so 7 and 20
        // give "7/20".
        fun summary(count: Int, limit: Int) =
            if (limit == -1)
                ""
            else
                "$count/$limit"
        memberSummary = lazy { summary(availableSupporters, memberLimit) }
        supporterSummary = lazy { summary(supporterCount, supporterLimit) }
    }
}

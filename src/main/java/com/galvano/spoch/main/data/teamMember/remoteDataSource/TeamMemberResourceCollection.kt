/*
 * Gson model for the team-members response: the JSON "items" array maps to TeamMemberResource
 * entries and "links" maps to Link entries.
 */
package com.galvano.spoch.main.data.teamMember.remoteDataSource

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel
import com.galvano.spoch.models.common.Link

data class TeamMemberResourceCollection(
    @SerializedName("items")
    val items: List<TeamMemberResource>,
    @SerializedName("links")
    val links: List<Link>
) : BaseModel()

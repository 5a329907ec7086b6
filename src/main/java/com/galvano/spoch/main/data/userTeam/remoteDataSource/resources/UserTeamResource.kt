/*
 * Gson model for one team membership: the nested TeamResource, an optional role and a list of
 * graduation entries.
 */
package com.galvano.spoch.main.data.userTeam.remoteDataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource
import com.galvano.spoch.models.BaseModel

data class UserTeamResource(
    @SerializedName("graduations") private val graduations: List<UserTeamGraduationResource> = ArrayList(),
    @SerializedName("team") val team: TeamResource,
    @SerializedName("role") val role: String? = null
) : BaseModel()

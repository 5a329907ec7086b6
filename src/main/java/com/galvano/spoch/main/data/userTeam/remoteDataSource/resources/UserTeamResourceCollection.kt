/*
 * Gson model for the team-list response: the memberships under "items" and the permission strings
 * under "permissions".
 */
package com.galvano.spoch.main.data.userTeam.remoteDataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

data class UserTeamResourceCollection(
    @SerializedName("items") val items: List<UserTeamResource> = ArrayList(),
    @SerializedName("permissions") val permissions: List<String> = ArrayList()
) : BaseModel()

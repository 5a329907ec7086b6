/*
 * Gson-mapped graduation entry for a team membership. It holds the class name and the start and
 * end dates as unparsed strings.
 */
package com.galvano.spoch.main.data.userTeam.remoteDataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

data class UserTeamGraduationResource(
    @SerializedName("className") private val className: String,
    @SerializedName("startDate") private val startDate: String,
    @SerializedName("endDate") private val endDate: String,
) : BaseModel()

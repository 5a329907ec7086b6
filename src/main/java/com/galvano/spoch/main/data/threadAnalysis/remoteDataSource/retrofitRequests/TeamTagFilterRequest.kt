/*
 * Filter on a teamId, serialized with the type "Team" set by its base class.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.retrofitRequests

import com.google.gson.annotations.SerializedName

class TeamTagFilterRequest(
    @field:SerializedName("teamId")
    private val teamId: String
) : ThreadAnalysisFilterRequest("Team")

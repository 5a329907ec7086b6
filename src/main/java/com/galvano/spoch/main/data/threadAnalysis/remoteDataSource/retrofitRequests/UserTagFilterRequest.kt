/*
 * Filter on a userId, serialized with the type "User" set by its base class.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.retrofitRequests

import com.google.gson.annotations.SerializedName

class UserTagFilterRequest(
    @field:SerializedName("userId")
    private val userId: String
) : ThreadAnalysisFilterRequest("User")

/*
 * Filter carrying a userId, which Gson serializes with the type "CanvasOwner" set through its base
 * class.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.retrofitRequests

import com.google.gson.annotations.SerializedName

class CanvasOwnerFilterRequest(
    @field:SerializedName("userId")
    private val userId: String
) : ThreadAnalysisFilterRequest("CanvasOwner")

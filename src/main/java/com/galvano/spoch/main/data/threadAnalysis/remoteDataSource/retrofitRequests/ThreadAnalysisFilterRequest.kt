/*
 * Abstract filter base, where each subclass passes the string Gson writes under "type".
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.retrofitRequests

import com.google.gson.annotations.SerializedName

abstract class ThreadAnalysisFilterRequest(
    @field:SerializedName("type")
    private val type: String
)

/*
 * JSON body for accepting a share. Gson reads these private fields by reflection and writes them
 * under the keys token, teamId and roomId.
 */
package com.galvano.spoch.main.data.threadShare.remoteDataSource

import com.google.gson.annotations.SerializedName

class ThreadShareAcceptRequestBody(
    @SerializedName("token") private val token: String,
    @SerializedName("teamId") private val teamId: String,
    @SerializedName("roomId") private val roomId: String,
)

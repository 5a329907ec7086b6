/*
 * Gson target for the decoded share JSON, of which only shareId reaches the analytics bundle.
 */
package com.galvano.spoch.main.ui.screens.shareVideo.analytics

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

internal data class ShareInfo(
    @SerializedName("shareId")
    val shareId: String,
    @SerializedName("token")
    val token: String
) : BaseModel()

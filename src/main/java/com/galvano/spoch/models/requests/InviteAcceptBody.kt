package com.galvano.spoch.models.requests

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

/**
 * Request body for accepting or declining an invite.
 */
class InviteAcceptBody(
    @SerializedName("accepted")
    val accepted: Boolean,
): BaseModel()

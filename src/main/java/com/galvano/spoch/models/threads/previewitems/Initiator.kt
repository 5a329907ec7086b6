/*
 * Describes who started a preview item, with every field nullable and defaulting to null so
 * partial JSON still maps.
 */
package com.galvano.spoch.models.threads.previewitems

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel
import com.galvano.spoch.models.common.Link
import com.galvano.spoch.models.common.Picture

data class Initiator(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("userType")
    val userType: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("picture")
    var picture: Picture? = null,

    @SerializedName("loginProviders")
    var loginProviders: List<BaseModel>? = null,

    @SerializedName("links")
    var links: List<Link>? = null
) : BaseModel()

/*
 * Immutable user record whose properties Gson fills from the JSON keys idp, email, picture, name
 * and sub.
 */
package com.galvano.sso.data.user

import com.google.gson.annotations.SerializedName

data class GalvanoUser(
    @SerializedName("idp") val idp: String,
    @SerializedName("email") val email: String,
    @SerializedName("picture") val picture: String,
    @SerializedName("name") val name: String,
    @SerializedName("sub") val sub: String,
)

/*
 * Immutable snapshot of one session's tokens, provider, user and last-opened timestamp string;
 * each Gson name equals its property name.
 */
package com.galvano.sso.core.session

import com.google.gson.annotations.SerializedName

data class SSOSessionData(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("tokenProvider")
    val tokenProvider: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("lastOpenedDate")
    val lastOpenedDate: String
)

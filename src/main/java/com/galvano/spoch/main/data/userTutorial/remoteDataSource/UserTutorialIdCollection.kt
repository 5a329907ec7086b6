/*
 * Gson model of the tutorial list response, where items holds tutorial id strings and links is
 * private, so only items can be read from outside.
 */
package com.galvano.spoch.main.data.userTutorial.remoteDataSource

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.common.Link

data class UserTutorialIdCollection(
    @SerializedName("items")
    val items:List<String>,
    @SerializedName("links")
    private var links:List<Link>
)

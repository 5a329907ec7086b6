/*
 * Gson-mapped image with width, height, type and an optional URL.
 */
package com.galvano.spoch.main.data.newsFeed.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

data class NewsImage(
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("type")
    val type: String = "",
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("width")
    val width: Int = 0
) : BaseModel()

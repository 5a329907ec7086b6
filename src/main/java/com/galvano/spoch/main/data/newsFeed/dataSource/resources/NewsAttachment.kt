/*
 * Gson-mapped news attachment holding a type string and its images, an empty list by default.
 */
package com.galvano.spoch.main.data.newsFeed.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

data class NewsAttachment(
    @SerializedName("images")
    val newsImages: List<NewsImage> = emptyList(),
    @SerializedName("type")
    val type: String
) : BaseModel()

/*
 * Gson-mapped news tag whose key and text default to empty strings, while isFilterable defaults to
 * true.
 */
package com.galvano.spoch.main.data.newsFeed.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

data class NewsTag(
    @SerializedName("key")
    val key: String = "",
    @SerializedName("text")
    val text: String = "",
    @SerializedName("isFilterable")
    val isFilterable: Boolean = true
) : BaseModel()

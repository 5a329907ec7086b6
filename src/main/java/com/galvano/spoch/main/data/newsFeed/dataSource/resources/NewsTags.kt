/*
 * Gson-mapped tag list with a total read separately, not computed from the list size.
 */
package com.galvano.spoch.main.data.newsFeed.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

data class NewsTags constructor(
    @SerializedName("items")
    val newsTagList: List<NewsTag> = emptyList(),
    @SerializedName("total")
    val total: Int = 0

) : BaseModel()

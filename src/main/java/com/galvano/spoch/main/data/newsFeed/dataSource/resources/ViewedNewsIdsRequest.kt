/*
 * Gson-serialized request body that sends news ids under the newsIds key.
 */
package com.galvano.spoch.main.data.newsFeed.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

data class ViewedNewsIdsRequest(
    @SerializedName("newsIds")
    val newsIds: List<String>
) : BaseModel()

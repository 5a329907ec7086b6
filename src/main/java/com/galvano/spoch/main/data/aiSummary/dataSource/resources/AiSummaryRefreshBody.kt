/*
 * JSON body for a refresh request that sends the current result id under currentResultId.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

data class AiSummaryRefreshBody (
    @SerializedName("currentResultId")
    private val currentResultId: String
): BaseModel()

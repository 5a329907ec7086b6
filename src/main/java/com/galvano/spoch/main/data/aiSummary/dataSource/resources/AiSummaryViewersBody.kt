/*
 * JSON body that sends a result id under the key resultId; AiSummaryPostParams builds it.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

data class AiSummaryViewersBody (
    @SerializedName("resultId")
    private val resultId: String
): BaseModel()

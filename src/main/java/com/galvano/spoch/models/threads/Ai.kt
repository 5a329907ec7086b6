/*
 * Wraps an optional AI summary read from the JSON key summary, defaulting to null.
 */
package com.galvano.spoch.models.threads

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummary
import com.galvano.spoch.models.BaseModel

data class Ai(

    @SerializedName("summary")
    val summary: AiSummary? = null

) : BaseModel()

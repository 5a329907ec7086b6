/*
 * Holds an AI summary as Gson reads it from JSON, with serialized names matching the sample object
 * below. Fields the payload leaves out keep their defaults, so status reads as Loading until a
 * response sets it.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel
import kotlin.jvm.JvmField

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. An empty summary
 * has zero remaining refreshes and an empty result.
 */
data class AiSummary (
    @SerializedName("created")
    val created: String = "",
    @SerializedName("isNew")
    @JvmField
    val isNew: Boolean = false,
    @SerializedName("isStale")
    val isStale: Boolean = false,
    @SerializedName("permissions")
    val permissions: List<String> = emptyList(),
    @SerializedName("remainingRefreshes")
    val remainingRefreshes: Int = 0,
    @SerializedName("result")
    val result: Result? = Result(),
    @SerializedName("status")
    val status: AiSummaryStatus = AiSummaryStatus.Loading,
    @SerializedName("updated")
    val updated: String = ""
): BaseModel()

/*
{
  "isStale": true,
  "isNew": true,
  "created": "string",
  "updated": "string",
  "remainingRefreshes": 0,
  "status": "Loading | Ready | Refreshing | Default",
  "permissions": [
    "string"
  ],
  "result": {}
}
 */

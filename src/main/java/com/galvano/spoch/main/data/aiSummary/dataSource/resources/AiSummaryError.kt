/*
 * Describes one error entry. Gson matches code to a constant by name, httpCode stays text, and
 * message may be null.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource.resources

import com.google.gson.annotations.SerializedName

data class AiSummaryError (
    @SerializedName("code")
    val code: AiSummaryErrorCode,
    @SerializedName("httpCode")
    val httpCode: String,
    @SerializedName("message")
    val message: String?
)

/*
{
"code": "string",
"httpCode": "string",
"message": "string"
}
 */

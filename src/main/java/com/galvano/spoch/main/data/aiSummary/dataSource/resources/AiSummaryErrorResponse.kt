package com.galvano.spoch.main.data.aiSummary.dataSource.resources

import com.google.gson.annotations.SerializedName

/**
 * Wraps the "errors" array. It stays an empty list when the key is absent.
 */
data class AiSummaryErrorResponse (
    @SerializedName("errors")
    val aiSummaryErrors: List<AiSummaryError> = listOf()
)

/*
{
  "errors": [
    {
      "code": "string",
      "httpCode": "string",
      "message": "string"
    }
  ]
}
 */

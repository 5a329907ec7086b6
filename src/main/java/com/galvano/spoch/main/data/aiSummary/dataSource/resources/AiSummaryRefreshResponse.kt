/*
 * Reads a refresh record: whether it was automatic, its request date and its user id. The fields
 * are private, Gson fills them by reflection, and absent ones keep their defaults.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

data class AiSummaryRefreshResponse (
    @SerializedName("isAutomatic")
    private val isAutomatic: Boolean = false,
    @SerializedName("requestDate")
    private val requestDate: String = "",
    @SerializedName("userId")
    private val userId: String = ""
): BaseModel()

/*
{
  "isAutomatic": true,
  "requestDate": "string",
  "userId": "string"
}
 */

/*
 * Gson-mapped count of new news items, with the time they were last checked.
 */
package com.galvano.spoch.main.data.newsFeed.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel
import java.util.Date

data class NewsSummary constructor(
    @SerializedName("newCount")
    val newCount: Int = 0,
    @SerializedName("lastChecked")
    val lastChecked: Date? = null,
) : BaseModel() {
    companion object {
        /**
         * Returns a new summary with newCount zeroed and lastChecked kept, so (5, d) becomes (0,
         * d).
         */
        fun resetNewCount(newsSummary: NewsSummary) =
            NewsSummary(newCount = 0, newsSummary.lastChecked)
    }
}

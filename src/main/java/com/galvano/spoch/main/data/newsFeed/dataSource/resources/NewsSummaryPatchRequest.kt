/*
 * Patch body built from a millisecond time, sent as lastChecked in MyDateFormat.formatIso form.
 */
package com.galvano.spoch.main.data.newsFeed.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel
import com.galvano.spoch.utils.MyDateFormat
import java.util.Date

data class NewsSummaryPatchRequest(
    val lastCheckedTime: Long
) :
    BaseModel() {
    @SerializedName("lastChecked")
    val lastChecked: String

    /**
     * Runs at construction, so lastChecked always matches lastCheckedTime.
     */
    init {
        lastChecked = MyDateFormat.formatIso(Date(lastCheckedTime))
    }
}

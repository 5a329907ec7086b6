/*
 * Gson-mapped single entry of a summary section, exposing its timestamp, its user and a staleness
 * flag, while annotation, callout, thread and link data stay private.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel
import com.galvano.spoch.models.common.Link
import com.galvano.spoch.models.members.User

/**
 * isStale defaults to true, so an item whose JSON lacks that key counts as stale; timestamp falls
 * back to 0.0.
 */
data class SummaryItem(
  @SerializedName("annotationId")
  private val annotationId: String = "",
  @SerializedName("calloutText")
  private val calloutText: String = "",
  @SerializedName("links")
  private val links: List<Link> = listOf(),
  @SerializedName("isStale")
  private val isStale: Boolean = true,
  @SerializedName("threadId")
  private val threadId: String = "",
  @SerializedName("timestamp")
  val timestamp: Double = 0.0,
  @SerializedName("user")
  val user: User = User()
) : BaseModel() {
  /**
   * Because the property is private it has no generated getter, so this function does not clash
   * with one.
   */
  fun isStale() = isStale
}

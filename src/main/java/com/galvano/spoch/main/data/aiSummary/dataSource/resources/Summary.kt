/*
 * Gson-mapped section of an AI summary: a heading, description, id, type and the SummaryItem
 * entries read from the JSON key items.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel
import com.galvano.spoch.models.common.Link

/**
 * The JSON key items fills summaryItems, and type falls back to AiSummaryTypes.Default when the
 * key is absent.
 */
data class Summary(
  @SerializedName("description")
  val description: String = "",
  @SerializedName("heading")
  val heading: String = "",
  @SerializedName("id")
  val id: String = "",
  @SerializedName("items")
  val summaryItems: List<SummaryItem> = listOf(),
  @SerializedName("links")
  private val links: List<Link> = listOf(),
  @SerializedName("permissions")
  private val permissions: List<String> = listOf(),
  @SerializedName("type")
  val type: AiSummaryTypes = AiSummaryTypes.Default
) : BaseModel()

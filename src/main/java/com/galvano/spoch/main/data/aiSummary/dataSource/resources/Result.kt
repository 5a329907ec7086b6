/*
 * Gson-mapped top-level AI summary result, holding an export image URL, an id and the list of
 * Summary sections parsed from the JSON.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource.resources

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel
import com.galvano.spoch.models.common.Link

/**
 * All parameters have defaults, so Kotlin generates a no-argument constructor; links, permissions
 * and refreshed are private and unused here.
 */
data class Result(
  @SerializedName("exportImageUrl")
  val exportImageUrl: String = "",
  @SerializedName("id")
  val id: String = "",
  @SerializedName("links")
  private val links: List<Link> = listOf(),
  @SerializedName("permissions")
  private val permissions: List<String> = listOf(),
  @SerializedName("refreshed")
  private val refreshed: String = "",
  @SerializedName("summaries")
  val summaries: List<Summary> = listOf()
) : BaseModel()

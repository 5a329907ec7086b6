/*
 * Wraps a list of TagSet records under the single field items.
 */
package com.galvano.spoch.models.tagmanagement.tagsets

data class TagSetListModel(
    val items: List<TagSet>
)

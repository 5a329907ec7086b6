/*
 * Data class pairing an id and label with an optional untyped source value.
 */
package com.galvano.spoch.models.adapter.membertag

data class MemberGroupInfoDataItem (
    val id: String,

    val label: String,

    val source: Any?,
)

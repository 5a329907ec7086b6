/*
 * Immutable record of a tag group: key, name, default flag, sort position, and its Tags.
 */
package com.galvano.spoch.models.tagmanagement.tagsets

data class Group(
    val key: String,
    val name: String,
    val isDefault: Boolean,
    val sortIndex: Int,
    val tags: List<Tags>
)

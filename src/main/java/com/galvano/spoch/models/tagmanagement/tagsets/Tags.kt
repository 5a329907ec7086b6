/*
 * Immutable tag entry within a Group, carrying its name, sort position and links.
 */
package com.galvano.spoch.models.tagmanagement.tagsets

import com.galvano.spoch.models.common.Link

data class Tags(
    val name: String,
    val sortIndex: Int,
    val links: List<Link>
)

/*
 * Tag set with key, optional links, permissions and tags; it is Serializable and only name can
 * change.
 */
package com.galvano.spoch.models.tagmanagement.tagsets

import com.galvano.spoch.models.common.Link
import java.io.Serializable

data class TagSet(
    val key: String,
    val links: List<Link>?,
    var name: String,
    val permissions: List<String>,
    val tags: List<Tag>
) : Serializable

/*
 * Immutable record of a tag set member: identifier, links, picture, type, and an untyped
 * loginProviders list.
 */
package com.galvano.spoch.models.tagmanagement.tagsets

import com.galvano.spoch.models.common.Link
import com.galvano.spoch.models.common.Picture

data class Member(
    val id: String,
    val links: List<Link>,
    val loginProviders: List<Any>,
    val name: String,
    val picture: Picture,
    val type: String
)

/*
 * Tag record whose groupSortIndex starts at 0 and stays mutable, so it can be set after
 * construction.
 */
package com.galvano.spoch.models.tagmanagement.tagsets

import com.galvano.spoch.models.members.User

data class Tag(
    val groupName: String,
    val tagName: String,
    val type: String,
    val user: User,
    val sortIndex: Int,
    var groupSortIndex: Int = 0,
)

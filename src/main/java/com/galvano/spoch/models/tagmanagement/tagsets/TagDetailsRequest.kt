/*
 * Mutable tag description built with no arguments; its group, tag and user fields start null until
 * assigned.
 */
package com.galvano.spoch.models.tagmanagement.tagsets

class TagDetailsRequest() {
    var groupName: String? = null
    var tagName: String? = null
    var userId: String ?= null
    var type: String = ""
}

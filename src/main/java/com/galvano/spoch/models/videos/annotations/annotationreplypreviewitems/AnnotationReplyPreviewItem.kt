/*
 * Gson-mapped base model for a reply preview: a type string, a permission list and links, extended
 * by content-specific subclasses such as the text preview.
 */
package com.galvano.spoch.models.videos.annotations.annotationreplypreviewitems

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel
import com.galvano.spoch.models.common.Link

open class AnnotationReplyPreviewItem : BaseModel() {

    @SerializedName("type")
    var type: String = ""

    @SerializedName("permissions")
    var permissions: List<String> = ArrayList()

    /**
     * Starts null, unlike type and permissions, which start empty.
     */
    @SerializedName("links")
    var links: List<Link>? = null
}

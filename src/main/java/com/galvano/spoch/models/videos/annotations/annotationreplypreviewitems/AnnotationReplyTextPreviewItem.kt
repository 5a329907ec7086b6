/*
 * Text variant of a reply preview that adds the reply text, which starts empty.
 */
package com.galvano.spoch.models.videos.annotations.annotationreplypreviewitems

import com.google.gson.annotations.SerializedName

class AnnotationReplyTextPreviewItem : AnnotationReplyPreviewItem() {

    @SerializedName("text")
    var text: String = ""
}

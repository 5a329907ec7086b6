/*
 * Holds one annotation reply thread that Gson fills from the JSON keys named in each
 * @SerializedName, and that can be passed on through Java serialization. The reply items carry the
 * thread's detail: hasDetail tells whether any are loaded, and updateDetail swaps them in from
 * another model.
 */
package com.galvano.spoch.models.videos.annotations

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.common.Link
import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.videos.TimeFrame
import com.galvano.spoch.models.videos.annotations.annotationreplypreviewitems.AnnotationReplyTextPreviewItem
import com.galvano.spoch.models.videos.annotations.editreply.AnnotationReplyItem
import java.io.Serializable
import java.util.Date

data class AnnotationRepliesModel(
    @SerializedName("author") var author: User? = null,
    @SerializedName("canvasAnnotationId") var canvasAnnotationId: String = "",
    @SerializedName("created") var created: Date? = null,
    @SerializedName("id") var id: String = "",
    @SerializedName("items") var items: MutableList<AnnotationReplyItem> = mutableListOf(),
    @SerializedName("lifeTime") var lifeTime: TimeFrame = TimeFrame(),
    @SerializedName("links") var links: List<Link>? = null,
    @SerializedName("threadId") var threadId: String = "",
    @SerializedName("updated") var updated: Date? = null,
    @SerializedName("permissions") var permissions: List<String> = mutableListOf(),
    @SerializedName("previews") var previews: List<AnnotationReplyTextPreviewItem> = mutableListOf()
) : Serializable {

    /**
     * These body properties sit outside the constructor, so the data class's generated equals,
     * hashCode, copy and toString ignore them, and copy() leaves them at their defaults.
     */
    var type: String = ""
    var replyDetailsText: String? = null
    var isDeleteVisible: Boolean = false
    var addReplyMessageWithTimeFrame: String = ""

    /**
     * Returns true only when items holds at least one element, so both a null list and an empty
     * list give false.
     */
    fun hasDetail(): Boolean {
        // Gson may leave items null despite the non-null type
        return !(items as List<AnnotationReplyItem>?).isNullOrEmpty()
    }

    /**
     * Only the items change. They go into a new mutable list, so later adds or removes here leave
     * the source model's list untouched, though the item objects themselves are shared.
     */
    fun updateDetail(annotationReplyModel: AnnotationRepliesModel) {
        items = annotationReplyModel.items.toMutableList()
    }

}

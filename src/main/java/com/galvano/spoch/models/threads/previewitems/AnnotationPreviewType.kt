/*
 * Describes an annotation preview item: the shared Item fields pass straight to the base
 * constructor, and this subclass adds the canvas author, canvas id, lifetime, callout text and
 * preview image.
 */
package com.galvano.spoch.models.threads.previewitems

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.common.Author
import com.galvano.spoch.models.common.LifeTime
import java.util.Date

class AnnotationPreviewType(initiator: Initiator,
                            updatedDate: Date,
                            type: String,

                            @SerializedName("canvasAuthor")
                            val canvasAuthor: Author? = null,

                            @SerializedName("canvasId")
                            val canvasId: String,

                            @SerializedName("lifeTime")
                            val lifeTime: LifeTime? = null,

                            @SerializedName("calloutText")
                            val calloutText: String? = null,

                            @SerializedName("previewImage")
                            val previewImage: PreviewImage? = null) : Item(initiator, updatedDate, type)

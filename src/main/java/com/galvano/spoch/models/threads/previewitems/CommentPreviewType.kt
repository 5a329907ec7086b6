/*
 * Describes a comment preview item, forwarding initiator, date and type to Item and adding the
 * comment's id and text, both required.
 */
package com.galvano.spoch.models.threads.previewitems

import com.google.gson.annotations.SerializedName
import java.util.Date

class CommentPreviewType(initiator: Initiator,
                         updatedDate: Date,
                         type: String,

                         @SerializedName("commentId")
                         val commentId: String,

                         @SerializedName("comment")
                         val comment: String) : Item(initiator, updatedDate, type)

/*
 * Draft modes whose value strings become part of the draft file name.
 */
package com.galvano.spoch.models.videos.draft

import com.google.gson.annotations.SerializedName

enum class ThreadDraftMode(val value: String) {
    @SerializedName("edit")
    Edit("edit"),

    @SerializedName("comment")
    Comment("comment")
}

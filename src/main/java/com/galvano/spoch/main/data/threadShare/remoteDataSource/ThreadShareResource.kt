/*
 * Gson model of a share returned by the share endpoints. It holds the share URL, the acceptance
 * and multiple-use flags, the shared thread, the sharing user, links and the share mode. Equality,
 * hashing and the string form are written by hand over all seven fields, so the class behaves like
 * a data class while extending BaseModel.
 */
package com.galvano.spoch.main.data.threadShare.remoteDataSource

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel
import com.galvano.spoch.models.common.Link
import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.threads.Thread
import java.util.ArrayList

class ThreadShareResource (
@SerializedName("url") val url: String,
@SerializedName("accepted") private val accepted: Boolean,
@SerializedName("multipleUseEnabled") private val multipleUseEnabled: Boolean,
@SerializedName("thread") private val thread: Thread,
@SerializedName("sharedBy") private val sharedBy: User,
@SerializedName("links") private val links: List<Link> = ArrayList(),
@SerializedName("shareMode") private val shareMode: String
) : BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadShareResource) return false

        // Compares field by field. Thread and sharedBy use their own equals, and links match only
        // with equal elements in the same order.
        if (url != other.url) return false
        if (accepted != other.accepted) return false
        if (multipleUseEnabled != other.multipleUseEnabled) return false
        if (thread != other.thread) return false
        if (sharedBy != other.sharedBy) return false
        if (links != other.links) return false
        if (shareMode != other.shareMode) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields in the same order as equals, multiplying by 31 at each step, so
        // equal objects hash alike. A field added to one method must also be added to the other.
        var result = url.hashCode()
        result = 31 * result + accepted.hashCode()
        result = 31 * result + multipleUseEnabled.hashCode()
        result = 31 * result + thread.hashCode()
        result = 31 * result + sharedBy.hashCode()
        result = 31 * result + links.hashCode()
        result = 31 * result + shareMode.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the private fields too, including the nested thread and user through their own
        // toString.
        return "ThreadShareResource(url=$url, accepted=$accepted, multipleUseEnabled=$multipleUseEnabled, thread=$thread, sharedBy=$sharedBy, links=$links, shareMode=$shareMode)"
    }
}

/*
 * Content body that carries only its LiveTag type and no other fields. Because it is a plain
 * class, its instances compare by identity.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources.ThreadRevisionContentType

class ThreadRevisionContentLiveTagsParams(): ThreadRevisionContentParams {
    @SerializedName("type")
    private val type: ThreadRevisionContentType = ThreadRevisionContentType.LiveTag
}

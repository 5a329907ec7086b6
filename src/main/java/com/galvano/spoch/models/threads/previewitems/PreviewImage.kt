/*
 * Holds a preview image's JSON-mapped metadata: permissions, timestamp, key, url, dimensions and
 * links, all nullable.
 */
package com.galvano.spoch.models.threads.previewitems

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel
import com.galvano.spoch.models.common.Link

class PreviewImage : BaseModel() {

    /**
     * Each setter is private, so outside code can read these properties but only this class or
     * reflective mapping such as Gson's fills them.
     */
    @SerializedName("permissions")
    var permissions: String? = null
        private set

    @SerializedName("timeStamp")
    var timeStamp: Double? = null
        private set

    @SerializedName("key")
    var key: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("height")
    var height: Int? = null
        private set

    @SerializedName("width")
    var width: Int? = null
        private set

    @SerializedName("links")
    var links: Link? = null
        private set
}

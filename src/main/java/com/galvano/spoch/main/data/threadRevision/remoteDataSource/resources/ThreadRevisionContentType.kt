/*
 * Lists the three content kinds a revision can carry; each constant uses the same string for its
 * JSON name and its value.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources

import com.google.gson.annotations.SerializedName

enum class ThreadRevisionContentType(val value: String) {
    /**
     * The SerializedName string is what Gson reads and writes for each constant and matches value,
     * so both must change together.
     */
    @SerializedName("Video")
    Video("Video"),
    @SerializedName("Playlist")
    Playlist("Playlist"),
    @SerializedName("LiveTag")
    LiveTag("LiveTag");

    companion object {
        /**
         * Case-sensitive lookup by value: "LiveTag" gives LiveTag, but "livetag" gives null rather
         * than throwing as valueOf would.
         */
        @JvmStatic
        fun fromValue(text: String): ThreadRevisionContentType? = when (text) {
            "Video" -> Video
            "Playlist" -> Playlist
            "LiveTag" -> LiveTag
            else -> null
        }
    }
}

/*
 * Content body for a playlist revision that carries only its type. Because it is a plain class,
 * its instances compare by identity.
 */
package com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.main.data.threadRevision.remoteDataSource.resources.ThreadRevisionContentType

class ThreadRevisionContentPlaylistParams(): ThreadRevisionContentParams {
    @SerializedName("type")
    private val type: ThreadRevisionContentType = ThreadRevisionContentType.Playlist
}

/*
 * Declares sharing of one thread in a room, with flags for annotations and multiple downloads,
 * returning a flow of untyped results.
 */
package com.galvano.spoch.main.domain.shareVideo

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

interface ShareVideoService {
    fun shareVideo(
        roomId: String,
        threadId: String,
        includeAnnotations: Boolean,
        multipleDownloadEnabled: Boolean
    ): Flow<GalvanoResult<Any?>>
}

/*
 * Builds a cold Flow that, on each collection, makes a 512x384 thumbnail from a local video file
 * on the IO dispatcher and emits one Bitmap. If creating it throws an IOException, the error is
 * logged to Crashlytics and a blank bitmap of the same size is emitted instead, so collectors get
 * a bitmap of fixed dimensions either way.
 */
package com.galvano.spoch.main.utils

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.util.Size

import com.galvano.spoch.utils.CrashlyticsLogUtil

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ThumbnailFromLocalVideoGetter {
    companion object

    fun getThumbnail(videoPath: String) = flow {
        val thumbnailBitmap = withContext(Dispatchers.IO) {
            // The same size is used for the thumbnail request and for the blank fallback.
            val thumbnailSize = Size(512, 384)

            var bitmap: Bitmap? = null
            try {
                bitmap = ThumbnailUtils.createVideoThumbnail(File(videoPath), thumbnailSize, null)
            } catch (ex: IOException) {
                CrashlyticsLogUtil.logError(
                    "ThumbnailFromLocalVideoGetter",
                    "there was some problem while trying to create a local video thumbnail"
                )
                CrashlyticsLogUtil.logException(null, ex)
            }

            // Fall back to a blank bitmap of the requested size
            bitmap ?: Bitmap.createBitmap(
                thumbnailSize.width,
                thumbnailSize.height,
                Bitmap.Config.ARGB_8888
            )
        }

        emit(thumbnailBitmap)
    }
}

/*
 * Declares an asynchronous image-preparation contract whose result arrives through a callback.
 */
package com.galvano.spoch.utils.videos

import android.graphics.Bitmap

interface VideoUtil {
    fun processImageForDrawing(bitmap: Bitmap, callback : (Bitmap) -> Unit)
}

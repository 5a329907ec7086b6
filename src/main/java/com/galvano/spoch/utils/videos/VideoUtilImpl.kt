/*
 * Centres a bitmap on a black canvas and does the work inside the injected coroutine scope. The
 * canvas width is the source height times a ratio that depends on the device. The result is
 * delivered only through the callback.
 */
package com.galvano.spoch.utils.videos

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import androidx.core.graphics.createBitmap
import com.galvano.spoch.main.core.DeviceInfo
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoUtilImpl @Inject constructor(externalScope: CoroutineScope, deviceInfo: DeviceInfo): VideoUtil {

    private val scope = externalScope
    /**
     * Chosen once at construction from DeviceInfo.isTablet and used for every later call.
     */
    private val aspectRatio: Double = if (deviceInfo.isTablet) {
        1.778656126482213
    } else {
        1.788819875776398
    }

    override fun processImageForDrawing(bitmap: Bitmap, callback: (Bitmap) -> Unit) {
        scope.launch {

            val finalHeight = bitmap.height
            val background = withContext(scope.coroutineContext) {

                // Example: a 1000 px tall bitmap gives 1779 px on a tablet and 1789 px otherwise,
                // after rounding.
                val width = ( finalHeight * aspectRatio ).roundToInt()

                val b = createBitmap(width, finalHeight)
                val c = Canvas(b)
                c.drawColor(Color.BLACK)

                return@withContext b
            }

            val m = Matrix()
            val paddingX: Float = (background.width - bitmap.width).toFloat() / 2
            // Always zero, because the background takes its height from the source. A source wider
            // than the background gets a negative X offset and is cropped at both sides.
            val paddingY: Float = (background.height - bitmap.height).toFloat() / 2

            m.postTranslate(paddingX, paddingY)
            val drawn = withContext(scope.coroutineContext) {

                val combined = createBitmap(background.width, background.height)

                val drawingCanvas = Canvas(combined)
                drawingCanvas.drawBitmap(background, 0f, 0f, null)
                drawingCanvas.drawBitmap(bitmap, m, null)

                return@withContext combined
            }

            // Runs inside the scope's coroutine, on whatever dispatcher that scope uses.
            callback(drawn)
        }
    }
}

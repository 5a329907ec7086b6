package com.galvano.spoch.views.shapes.edit

import android.graphics.Canvas
import androidx.compose.runtime.internal.StabilityInferred
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.views.shapes.PolygonShape
import com.galvano.spoch.views.shapes.geom.Point2d

@StabilityInferred(parameters = 0)
class PolygonShapeCreator(deviceInfo: DeviceInfo) : ShapeCreator(deviceInfo) {
    private var polygon: PolygonShape? = null

    override fun draw(canvas: Canvas) {
        polygon?.draw(canvas)
    }

    /**
     * Only the first press creates a polygon. Later presses while one is open are ignored, so
     * each tap adds its corner to the same outline.
     */
    override fun onPress(point: Point2d) {
        if (polygon == null) {
            val shape = PolygonShape(deviceInfo)
            shape.points.add(point)
            shape.color = color
            shape.closed = true
            polygon = shape
        }
    }

    override fun finish() {
        polygon = null
    }

    override fun onDrag(point: Point2d) {
        val shape = polygon ?: return

        // If we're moving really close to the last point, don't bother adding it
        var pts = shape.points
        val lastPoint: Point2d = pts[pts.size - 1]
        // Points within tolerance + 10 of the last point are skipped. With a tolerance of 20, a
        // tap 25 units away adds nothing.
        if (point.distanceTo(lastPoint) < shape.tolerance + 10) {
            return
        }

        pts.add(point)

        // Check to see if we've gone all the way around and can close the polygon
        if (pts.size >= 4) {
            val firstPoint = point.distanceTo(pts[0]) < shape.tolerance + 10

            // Check where we are relative to the start point, plus size
            if (firstPoint) {
                // Set the last point to duplicate the first to close
                pts[pts.size - 1] = Point2d(pts[0])
                shape.closed = false

                // Hand the finished polygon to the delegate and drop it
                val creator = delegate
                // With no delegate the polygon stays open in this creator, and later drags keep
                // appending points.
                if (creator != null) {
                    creator.removeShape(shape)
                    polygon = null
                }
            }
        }
    }

    override fun onRelease(point: Point2d) {
    }
}

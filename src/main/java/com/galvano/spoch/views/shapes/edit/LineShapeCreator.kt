/*
 * Builds a line from a press. onPress creates a zero-length line at the press point with the
 * current colour, and onRelease moves its end to the new point after calling clampToTolerance
 * against the start. onDrag does the same, then drops a line under one unit long or passes it to
 * the delegate's removeShape, clearing the working line either way. Without a delegate, onDrag
 * leaves everything unchanged.
 */
package com.galvano.spoch.views.shapes.edit

import android.graphics.Canvas
import androidx.compose.runtime.internal.StabilityInferred
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.views.shapes.LineShape
import com.galvano.spoch.views.shapes.geom.Point2d

@StabilityInferred(parameters = 0)
class LineShapeCreator(deviceInfo: DeviceInfo) : ShapeCreator(deviceInfo) {
    private var line: LineShape? = null

    override fun draw(canvas: Canvas) {
        line?.draw(canvas)
    }

    override fun onPress(point: Point2d) {
        val shape = LineShape(point, point, deviceInfo)
        shape.color = color
        line = shape
    }

    override fun finish() {
        line = null
    }

    override fun onDrag(point: Point2d) {
        val shape = line ?: return
        val creator = delegate ?: return

        val anchor = shape.start
        clampToTolerance(anchor, point)
        shape.end = point

        // remove if it's a point
        if (shape.start.distanceTo(shape.end) < 1) {
            line = null
            return
        }
        creator.removeShape(shape)
        line = null
    }

    override fun onRelease(point: Point2d) {
        val shape = line ?: return
        val anchor = shape.start
        clampToTolerance(anchor, point)
        shape.end = point
    }
}

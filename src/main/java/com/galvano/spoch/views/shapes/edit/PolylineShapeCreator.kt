/*
 * Records a freehand polyline. onPress starts a new one with the press point and the current
 * colour, replacing any polyline in progress. Each onRelease appends its point unless that point
 * lies within one unit of the last one. onDrag finishes the stroke, either dropping it or handing
 * it to the delegate's removeShape.
 */
package com.galvano.spoch.views.shapes.edit

import android.graphics.Canvas
import androidx.compose.runtime.internal.StabilityInferred
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.views.shapes.PolylineShape
import com.galvano.spoch.views.shapes.geom.Box2d
import com.galvano.spoch.views.shapes.geom.Point2d

@StabilityInferred(parameters = 0)
class PolylineShapeCreator(deviceInfo: DeviceInfo) : ShapeCreator(deviceInfo) {
    private var polyline: PolylineShape? = null

    override fun draw(canvas: Canvas) {
        polyline?.draw(canvas)
    }

    override fun onPress(point: Point2d) {
        val shape = PolylineShape(deviceInfo)
        shape.points.add(point)
        shape.color = color
        polyline = shape
    }

    override fun finish() {
        polyline = null
    }

    override fun onDrag(point: Point2d) {
        val shape = polyline ?: return
        val creator = delegate ?: return

        val pts = shape.points
        // A polyline with fewer than two points is left untouched and stays in progress.
        if (pts.size < 2) {
            return
        }
        val box = Box2d()
        for (pt in pts) {
            box.extend(pt)
        }

        // The stroke's size is the span between the min and max corners of the box grown around
        // every point. Points (0,0) and (3,4) give a span of 5, so with a tolerance of 10 the
        // stroke is dropped.
        if (box.min.distanceTo(box.max) < getTolerance()) {
            // remove
            polyline = null
            return
        }
        creator.removeShape(shape)
        polyline = null
    }

    override fun onRelease(point: Point2d) {
        val shape = polyline ?: return

        val pts = shape.points
        val lastPoint: Point2d = pts[pts.size - 1]
        if (point.distanceTo(lastPoint) < 1) {
            return
        }
        pts.add(point)
    }
}

/*
 * Builds one ArrowShape from a press and a release. onPress starts an arrow at the touch,
 * onRelease sets its end, and draw paints whatever arrow is pending. finish and onDrag both drop
 * the pending arrow; onDrag also passes it to the delegate's removeShape when its ends are at
 * least 1.0 apart.
 */
package com.galvano.spoch.views.shapes.edit

import android.graphics.Canvas
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.views.shapes.ArrowShape
import com.galvano.spoch.views.shapes.geom.Point2d

class ArrowShapeCreator(val arrowType: String, deviceInfo: DeviceInfo) : ShapeCreator(deviceInfo) {
    var pendingArrow: ArrowShape? = null

    override fun draw(canvas: Canvas) {
        pendingArrow?.draw(canvas)
    }

    override fun onPress(point: Point2d) {
        // Start and end both begin at the press point, so the arrow has zero length until
        // onRelease or onDrag assigns the end.
        val arrow = ArrowShape(point, point, arrowType, deviceInfo)
        arrow.color = this.color
        pendingArrow = arrow
    }

    override fun finish() {
        pendingArrow = null
    }

    override fun onDrag(point: Point2d) {
        val arrow = pendingArrow ?: return
        val del = delegate ?: return
        clampToTolerance(arrow.start, point)
        arrow.end = point
        if (arrow.start.distanceTo(arrow.end) < 1.0) {
            pendingArrow = null
            return
        }
        del.removeShape(arrow)
        pendingArrow = null
    }

    override fun onRelease(point: Point2d) {
        val arrow = pendingArrow ?: return
        // clampToTolerance runs before the end is assigned.
        clampToTolerance(arrow.start, point)
        arrow.end = point
    }

}

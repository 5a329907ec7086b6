/*
 * Builds a BoxShape from a press and a release. The press point is kept in startPoint, apart from
 * the box's corners, which go through normalizeCorners on each update. onRelease sets the box from
 * startPoint and the release point, draw paints it, and finish clears both fields. onDrag drops
 * the box, passing it to the delegate's removeShape when its corners are at least 1.0 apart.
 */
package com.galvano.spoch.views.shapes.edit

import android.graphics.Canvas
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.views.shapes.BoxShape
import com.galvano.spoch.views.shapes.geom.Point2d

class BoxShapeCreator(deviceInfo: DeviceInfo) : ShapeCreator(deviceInfo) {
    var pendingBox: BoxShape? = null
    var startPoint = Point2d()

    override fun draw(canvas: Canvas) {
        pendingBox?.draw(canvas)
    }

    override fun onPress(point: Point2d) {
        val box = BoxShape(point, point, deviceInfo)
        box.color = this.color
        pendingBox = box
        startPoint = Point2d(point)
    }

    override fun finish() {
        pendingBox = null
        startPoint = Point2d()
    }

    override fun onDrag(point: Point2d) {
        val box = pendingBox ?: return
        val del = delegate ?: return
        clampToTolerance(startPoint, point)
        box.minCorner = startPoint
        box.normalizeCorners()
        box.maxCorner = point
        box.normalizeCorners()
        if (box.minCorner.distanceTo(box.maxCorner) < 1.0) {
            pendingBox = null
            return
        }
        del.removeShape(box)
        pendingBox = null
    }

    override fun onRelease(point: Point2d) {
        val box = pendingBox ?: return
        clampToTolerance(startPoint, point)
        // The corners are set one at a time with normalizeCorners after each, min from startPoint
        // and then max from the release; BoxShapeModifier restores corners in the same order.
        box.minCorner = startPoint
        box.normalizeCorners()
        box.maxCorner = point
        box.normalizeCorners()
    }

}

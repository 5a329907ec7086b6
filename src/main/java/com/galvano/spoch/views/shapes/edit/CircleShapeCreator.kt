/*
 * Builds a CircleShape from a center and an edge point. onPress places both at the touch,
 * onRelease moves the edge to the release point after updateRadius, and draw paints the pending
 * circle. finish clears it, and onDrag drops it, passing it to the delegate's removeShape when
 * center and edge end at least 1.0 apart.
 */
package com.galvano.spoch.views.shapes.edit

import android.graphics.Canvas
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.views.shapes.CircleShape
import com.galvano.spoch.views.shapes.geom.Point2d

class CircleShapeCreator(deviceInfo: DeviceInfo) : ShapeCreator(deviceInfo) {
    var pendingCircle: CircleShape? = null
    
    override fun draw(canvas: Canvas) {
        val circle = pendingCircle
        circle ?: return
        circle.draw(canvas)
    }

    override fun onPress(point: Point2d) {
        pendingCircle = CircleShape(point, point, deviceInfo)
        pendingCircle!!.color = this.color
    }

    override fun finish() {
        pendingCircle = null
    }

    override fun onDrag(point: Point2d) {
        val circle = pendingCircle ?: return
        val del = delegate ?: return
        updateRadius(point)
        circle.edge = point
        if (circle.center.distanceTo(circle.edge) < 1.0) {
            pendingCircle = null
            return
        }
        del.removeShape(circle)
        pendingCircle = null
    }

    override fun onRelease(point: Point2d) {
        val circle = pendingCircle ?: return
        updateRadius(point)
        circle.edge = point
    }

    /**
     * Must only run while a circle is pending, since it reads pendingCircle with !!; both callers
     * check for null first.
     */
    fun updateRadius(point: Point2d) {
        val circle = pendingCircle!!

        // a radius up to half the minimum size is pushed just beyond it
        val dist = (circle.center - point).length()
        // A release within 1.0 of the center is not clamped at all.
        if (dist < 1.0) return
        val halfSize = getTolerance() / 2
        // Example: with a tolerance of 40, halfSize is 20, so a release 12 from the center calls
        // clampDistance with 21, while one 25 away is left alone.
        if (!(halfSize < dist)) {
            clampDistance(halfSize + 1.0, circle.center, point)
        }
    }
}

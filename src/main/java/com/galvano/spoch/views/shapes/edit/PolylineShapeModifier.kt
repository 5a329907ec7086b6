/*
 * Moves a whole polyline by dragging. beginDrag records whether the touch hits the shape and where
 * the touch was. endDrag shifts every point in place by the distance since that touch, then stores
 * the new touch for the next call. There is no vertex editing, dragTo ignores its input, and
 * endDrag needs beginDrag to run first.
 */
package com.galvano.spoch.views.shapes.edit

import androidx.compose.runtime.internal.StabilityInferred
import com.galvano.spoch.views.shapes.PolylineShape
import com.galvano.spoch.views.shapes.geom.Point2d

@StabilityInferred(parameters = 0)
class PolylineShapeModifier(mTarget: PolylineShape) : ShapeDetailModifier() {
    private val shape = mTarget
    private var moveTarget = MoveTarget.Unknown
    private var lastPoint: Point2d? = null

    enum class MoveTarget {
        Body,
        Unknown,
    }

    override fun beginDrag(point: Point2d) {
        if (shape.hitTest(point)) {
            moveTarget = MoveTarget.Body
        } else {
            moveTarget = MoveTarget.Unknown
        }

        lastPoint = point
    }

    override fun dragTo(point: Point2d) {
        // ignore?
    }

    override fun endDrag(point: Point2d) {
        val delta = point - lastPoint!!
        lastPoint = point

        when (moveTarget) {
            MoveTarget.Body -> {
                shape.points.forEach {
                    it.x += delta.x
                    it.y += delta.y
                }
            }
            else -> {
            }
        }
    }
}

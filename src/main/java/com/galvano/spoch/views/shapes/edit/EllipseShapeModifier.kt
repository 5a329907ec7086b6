/*
 * Reshapes an existing ellipse by dragging. beginDrag decides whether the touch grabs corner a,
 * corner b or the body, and endDrag moves that part by the distance from the previous touch.
 * dragTo does nothing, so changes appear only when endDrag runs. beginDrag must come first,
 * because endDrag needs lastPoint.
 */
package com.galvano.spoch.views.shapes.edit

import androidx.compose.runtime.internal.StabilityInferred
import com.galvano.spoch.views.shapes.EllipseShape
import com.galvano.spoch.views.shapes.geom.Point2d

@StabilityInferred(parameters = 0)
class EllipseShapeModifier(mTarget: EllipseShape) : ShapeDetailModifier() {
    private val shape = mTarget
    private var moveTarget = MoveTarget.Unknown
    private var lastPoint: Point2d? = null

    enum class MoveTarget {
        Point0,
        Point1,
        Body,
        Unknown,
    }

    override fun beginDrag(point: Point2d) {
        val tol = shape.tolerance

        // Corner a is tested before b, so when both lie within shape.tolerance, a wins. With a
        // tolerance of 20 and a at (0,0), a touch at (5,5) is about 7 away and picks Point0.
        moveTarget = if ((shape.a - point).length() < tol) {
            MoveTarget.Point0
        } else if ((shape.b - point).length() < tol) {
            MoveTarget.Point1
        } else if (shape.hitTest(point)) {
            MoveTarget.Body
        } else {
            MoveTarget.Unknown
        }

        lastPoint = point
    }

    override fun dragTo(point: Point2d) {
        // ignore?
    }

    override fun endDrag(point: Point2d) {
        val delta = point - lastPoint!!
        lastPoint = point

        val start = shape.a
        val end = shape.b

        when (moveTarget) {
            MoveTarget.Point0 -> {
                shape.a += delta
                shape.normalizeBounds()
            }
            MoveTarget.Point1 -> {
                shape.b += delta
                shape.normalizeBounds()
            }
            MoveTarget.Body -> {
                shape.a += delta
                shape.b += delta
                shape.normalizeBounds()
            }
            else -> {
            }
        }

        // Check to make sure we don't have a zero-size result...
        if (shape.a.distanceTo(shape.b) < tolerance) {
            // The check uses this modifier's own tolerance, not shape.tolerance. A result with
            // corners closer than that puts back both corners as they were read before the move.
            shape.a = start
            shape.normalizeBounds()

            shape.b = end
            shape.normalizeBounds()
        }
    }
}

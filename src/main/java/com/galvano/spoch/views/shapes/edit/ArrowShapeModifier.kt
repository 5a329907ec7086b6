/*
 * Moves an existing ArrowShape with a drag. beginDrag records which part the touch grabbed and
 * where the touch was, and endDrag applies the whole offset since then in one step, as dragTo does
 * nothing. beginDrag must run first: endDrag reads lastPoint, a lateinit that throws
 * UninitializedPropertyAccessException if it was never set.
 */
package com.galvano.spoch.views.shapes.edit

import com.galvano.spoch.views.shapes.ArrowShape
import com.galvano.spoch.views.shapes.geom.Point2d

class ArrowShapeModifier(val target: ArrowShape) : ShapeDetailModifier() {

    enum class MoveTarget {
        Start,
        End,
        Body,
        Unknown,
    }

    var moveTarget = MoveTarget.Unknown
    lateinit var lastPoint: Point2d

    override fun beginDrag(point: Point2d) {
        val tol = target.getTolerance()
        // The start is tested before the end, so when both ends lie within the tolerance of the
        // touch, the start is grabbed.
        val altTarget: MoveTarget = if ((target.start - point).length() < tol) {
            MoveTarget.Start
        } else if ((target.end - point).length() < tol) {
            MoveTarget.End
        } else if (target.hitTest(point)) {
            MoveTarget.Body
        } else {
            MoveTarget.Unknown
        }
        moveTarget = altTarget
        lastPoint = point
    }

    override fun dragTo(point: Point2d) {
    }

    override fun endDrag(point: Point2d) {
        // Example: a drag that began at (10,10) and ends at (25,5) gives an offset of (15,-5).
        val del = point - lastPoint
        lastPoint = point
        val oldStart = target.start
        val oldEnd = target.end
        when (moveTarget) {
            MoveTarget.Start -> target.start += del
            MoveTarget.End -> target.end += del
            MoveTarget.Body -> {
                target.start += del
                target.end += del
            }
            MoveTarget.Unknown -> {
                // dothing
            }
        }

        // if the change of position makes the arrow length
        // too small, revert it.
        if (target.start.distanceTo(target.end) < tolerance) {
            target.start = oldStart
            target.end = oldEnd
        }
    }
}

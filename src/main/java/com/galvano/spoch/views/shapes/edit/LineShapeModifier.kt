/*
 * Edits an existing line. beginDrag picks the start, the end or the body from the touch point.
 * endDrag shifts that part by the distance moved since the previous touch, then keeps the new
 * touch for the next call. dragTo ignores its input, and beginDrag must run first so that
 * lastPoint is set.
 */
package com.galvano.spoch.views.shapes.edit

import androidx.compose.runtime.internal.StabilityInferred
import com.galvano.spoch.views.shapes.LineShape
import com.galvano.spoch.views.shapes.geom.Point2d

@StabilityInferred(parameters = 0)
class LineShapeModifier(mTarget: LineShape) : ShapeDetailModifier() {
    private val shape: LineShape = mTarget
    private var moveTarget = MoveTarget.Unknown
    private var lastPoint: Point2d? = null

    enum class MoveTarget {
        Start,
        End,
        Body,
        Unknown,
    }

    override fun beginDrag(point: Point2d) {
        val tol = shape.tolerance

        // The start is tested before the end, so on a very short line a touch near both ends grabs
        // the start.
        moveTarget = if ((shape.start - point).length() < tol) {
            MoveTarget.Start
        } else if ((shape.end - point).length() < tol) {
            MoveTarget.End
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

        val start = shape.start
        val end = shape.end

        when (moveTarget) {
            MoveTarget.Start -> {
                shape.start += delta
            }
            MoveTarget.End -> {
                shape.end += delta
            }
            MoveTarget.Body -> {
                shape.start += delta
                shape.end += delta
            }
            else -> {
            }
        }

        // Check to make sure we don't have a zero-size result...
        if (shape.start.distanceTo(shape.end) < tolerance) {
            // If a move brings the ends closer than this modifier's tolerance, both ends go back
            // to the values read before the move.
            shape.start = start
            shape.end = end
        }
    }
}

/*
 * Edits an existing BezierCurveShape by dragging its start, its on-curve midPoint, its end, or the
 * whole curve. beginDrag records the grabbed part and the touch, dragTo does nothing, and endDrag
 * applies the full offset since beginDrag in one step. When an end or the midPoint moves,
 * points[1], the control point, is recomputed from the three handles, so it is never hit-tested or
 * dragged on its own.
 */
package com.galvano.spoch.views.shapes.edit

import com.galvano.spoch.views.shapes.BezierCurveShape
import com.galvano.spoch.views.shapes.BezierCurveShapeHelper
import com.galvano.spoch.views.shapes.geom.Point2d

class BezierCurveShapeModifier(val target: BezierCurveShape) : ShapeDetailModifier() {

    enum class MoveTarget {
        PointStart,
        PointMiddle,
        PointEnd,
        Body,
        Unknown,
    }

    var moveTarget = MoveTarget.Unknown
    lateinit var lastPoint: Point2d

    /**
     * Only stores the value in the inherited tolerance field; hit testing in beginDrag uses the
     * shape's own getTolerance instead.
     */
    override fun setTolerance(value: Double) {
        tolerance = value
    }

    override fun beginDrag(point: Point2d) {
        val tol = target.getTolerance()
        // Handles are tried in the order start, midPoint, end, so where they overlap within the
        // tolerance, the earlier one is grabbed.
        val altTarget: MoveTarget = if ((target.points[0] - point).length() < tol) {
            MoveTarget.PointStart
        } else if ((target.midPoint - point).length() < tol) {
            MoveTarget.PointMiddle
        } else if ((target.points[2] - point).length() < tol) {
            MoveTarget.PointEnd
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
        val del = point - lastPoint
        lastPoint = point
        // All four values are read before the move so that a too-short result can be put back.
        val copyStart = target.points[0]
        val copyControl = target.points[1]
        val copyMiddle = target.midPoint
        val copyEnd = target.points[2]
        when (moveTarget) {
            MoveTarget.PointStart -> {
                target.points[0] += del
                target.points[1] = BezierCurveShapeHelper.controlPointFor(
                    target.points[0], target.midPoint, target.points[2]
                )
            }
            MoveTarget.PointMiddle -> {
                target.midPoint += del
                target.points[1] = BezierCurveShapeHelper.controlPointFor(
                    target.points[0], target.midPoint, target.points[2]
                )
            }
            MoveTarget.PointEnd -> {
                target.points[2] += del
                target.points[1] = BezierCurveShapeHelper.controlPointFor(
                    target.points[0], target.midPoint, target.points[2]
                )
            }
            // A body move shifts the control point by the same offset instead of recomputing it,
            // which keeps the curve's shape.
            MoveTarget.Body -> {
                target.points[0] += del
                target.points[1] += del
                target.points[2] += del
                target.midPoint += del
            }
            MoveTarget.Unknown -> {
                // dothing
            }
        }

        // if the change of position makes the curve
        // too short, revert it.
        if (target.getLength() < 30.0) {
            target.points[0] = copyStart
            target.points[1] = copyControl
            target.points[2] = copyEnd
            target.midPoint = copyMiddle
        }
    }
}

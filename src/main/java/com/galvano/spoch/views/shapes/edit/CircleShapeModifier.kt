/*
 * Moves or resizes an existing CircleShape with a drag. beginDrag picks the grabbed part, and
 * endDrag applies the whole offset since beginDrag at once, as dragTo does nothing. Moving the
 * center or the body shifts center and edge together, while moving the edge alone changes the
 * radius.
 */
package com.galvano.spoch.views.shapes.edit

import com.galvano.spoch.views.shapes.CircleShape
import com.galvano.spoch.views.shapes.geom.Point2d

class CircleShapeModifier(val target: CircleShape) : ShapeDetailModifier() {

    enum class MoveTarget {
        Center,
        PassPoint,
        Body,
        Unknown,
    }

    var moveTarget = MoveTarget.Unknown
    lateinit var lastPoint: Point2d

    override fun beginDrag(point: Point2d) {
        val tol = target.getTolerance()
        // The edge is tested before the center, so on a small circle where both lie within the
        // tolerance, the touch resizes rather than moves.
        val altTarget: MoveTarget = if ((target.edge - point).length() < tol) {
            MoveTarget.PassPoint
        } else if ((target.center - point).length() < tol) {
            MoveTarget.Center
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
        val oldCenter = target.center
        val oldEdge = target.edge

        when (moveTarget) {
            MoveTarget.Center, MoveTarget.Body -> {
                target.center += del
                target.edge += del
            }
            MoveTarget.PassPoint -> target.edge += del
            MoveTarget.Unknown -> {
                // dothing
            }
        }

        // if the change of position makes the radius
        // too small, revert it.
        if (target.center.distanceTo(target.edge) < tolerance / 2) {
            target.center = oldCenter
            target.edge = oldEdge
        }
    }
}

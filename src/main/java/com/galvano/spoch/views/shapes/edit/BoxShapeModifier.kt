/*
 * Moves or resizes an existing BoxShape with a drag. beginDrag picks the min corner, the max
 * corner, the body or nothing, and endDrag applies the whole offset since beginDrag, as dragTo
 * does nothing. Each change runs normalizeCorners, and a result whose corners end closer than
 * tolerance is rolled back to the corners read before the move.
 */
package com.galvano.spoch.views.shapes.edit

import com.galvano.spoch.views.shapes.BoxShape
import com.galvano.spoch.views.shapes.geom.Point2d

class BoxShapeModifier(val target: BoxShape) : ShapeDetailModifier() {

    enum class MoveTarget {
        Point0,
        Point1,
        Body,
        Unknown,
    }

    var moveTarget = MoveTarget.Unknown
    lateinit var lastPoint: Point2d

    override fun beginDrag(point: Point2d) {
        val tol = target.getTolerance()
        // minCorner is tested first, so on a box smaller than the tolerance, the min corner handle
        // wins over the max corner.
        val altTarget: MoveTarget = if ((target.minCorner - point).length() < tol) {
            MoveTarget.Point0
        } else if ((target.maxCorner - point).length() < tol) {
            MoveTarget.Point1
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
        // Example: beginDrag at (0,0) and endDrag at (5,-3) give an offset of (5,-3), which is
        // added to the grabbed part.
        val del = point - lastPoint
        lastPoint = point
        val oldMin = target.minCorner
        val oldMax = target.maxCorner
        when (moveTarget) {
            MoveTarget.Point0 -> {
                target.minCorner += del
                target.normalizeCorners()
            }
            MoveTarget.Point1 -> {
                target.maxCorner += del
                target.normalizeCorners()
            }
            MoveTarget.Body -> {
                // For a body move both corners shift by the same offset before normalizeCorners
                // runs, so a move longer than the box cannot swap them halfway.
                target.minCorner += del
                target.maxCorner += del
                target.normalizeCorners()
            }
            MoveTarget.Unknown -> {
                // dothing
            }
        }

        // if the change of position makes the box
        // too small, revert it.
        if (target.minCorner.distanceTo(target.maxCorner) < tolerance) {
            // Corners are restored in the same order the creator builds them: min corner, then
            // normalize, then max corner, then normalize.
            target.minCorner = oldMin
            target.normalizeCorners()
            target.maxCorner = oldMax
            target.normalizeCorners()
        }
    }
}

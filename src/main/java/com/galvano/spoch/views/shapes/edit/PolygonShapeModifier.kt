/*
 * Edits an existing polygon by dragging either one vertex or the whole outline. beginDrag looks
 * for a vertex within shape.tolerance of the touch and falls back to a body hit test, storing the
 * choice and the vertex index. endDrag applies the offset since the previous touch to that choice
 * and updates lastPoint, while dragTo ignores its input.
 */
package com.galvano.spoch.views.shapes.edit

import androidx.compose.runtime.internal.StabilityInferred
import com.galvano.spoch.views.shapes.PolygonShape
import com.galvano.spoch.views.shapes.geom.Point2d

@StabilityInferred(parameters = 0)
class PolygonShapeModifier(mTarget: PolygonShape) : ShapeDetailModifier() {
    private val shape = mTarget
    private var moveTarget = MoveTarget.Unknown
    private var pointIndex = -1
    private var lastPoint: Point2d? = null

    enum class MoveTarget {
        Body,
        Position,
        Unknown,
    }

    override fun beginDrag(point: Point2d) {
        val tol = shape.tolerance

        // Check if any points are close to the drag point
        pointIndex = shape.points.indexOfFirst {
            (it - point).length() < tol
        }

        // indexOfFirst returns the lowest matching index, so when the closing duplicate sits on
        // the first vertex, index 0 is chosen. A result of -1 means no vertex was near the touch.
        if (pointIndex != -1) {
            moveTarget = MoveTarget.Position
        } else if (shape.hitTest(point)) {
            moveTarget = MoveTarget.Body
            pointIndex = -1
        } else {
            moveTarget = MoveTarget.Unknown
            pointIndex = -1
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
                // A body move shifts each stored point's x and y in place rather than replacing
                // the points.
                shape.points.forEach {
                    it.x += delta.x
                    it.y += delta.y
                }
            }
            MoveTarget.Position -> {
                val points = shape.points

                points[pointIndex] += delta
                // The first and last entries are kept equal, so moving either one rebuilds the
                // other from it as a new Point2d.
                val lastPoint = points.size - 1
                if (pointIndex == 0) {
                    points[lastPoint] = Point2d(points[pointIndex])
                } else if (pointIndex == lastPoint) {
                    points[0] = Point2d(points[pointIndex])
                }
            }
            else -> {
            }
        }
    }
}

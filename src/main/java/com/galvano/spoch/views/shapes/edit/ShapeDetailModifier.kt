/*
 * Base for per-shape drag handlers: a press, moves and release arrive as beginDrag, dragTo and
 * endDrag, each a no-op unless overridden, with a tolerance defaulting to 10.
 */
package com.galvano.spoch.views.shapes.edit

import com.galvano.spoch.views.shapes.geom.Point2d

// Detailed Shape modifier

abstract class ShapeDetailModifier {
    @JvmField
    var tolerance: Double = 10.0

    open fun beginDrag(point: Point2d) {}

    open fun dragTo(point: Point2d) {}

    open fun endDrag(point: Point2d) {}

    open fun setTolerance(tolerance: Double){
        this.tolerance = tolerance
    }
}

/*
 * Base for editors that create shapes, adding a helper that pushes a drag's end point away from
 * its start when the two lie closer than the editor's tolerance.
 */
package com.galvano.spoch.views.shapes.edit

import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.views.shapes.geom.Point2d

// Base Shape Creator

open class ShapeCreator(deviceInfo: DeviceInfo) : ShapeEditor(deviceInfo) {

    /**
     * With no size the tolerance is 10, so an end 5 units away moves to 11, while one under 1 or
     * over 10 away stays put.
     */
    fun clampToTolerance(start: Point2d, end: Point2d) {
        val dist = (start - end).length()
        if (dist < 1.0 || dist > getTolerance())
            return
        clampDistance(getTolerance() + 1.0, start, end)
    }

    companion object {
        @JvmStatic
        fun clampDistance(dist: Double, start: Point2d, end: Point2d) {
            val curDist = (start - end).length()
            if (curDist < dist) {
                val p = start + ((end - start).normalize()).scale(dist)
                end.x = p.x
                end.y = p.y
            }
        }
    }
}

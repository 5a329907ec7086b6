/*
 * Builds an ellipse from a press and the gesture that follows. onPress starts a zero-size ellipse
 * at the press point with the current colour and keeps that point as the anchor. onRelease and
 * onDrag set corner a to the anchor and corner b to the new point, calling normalizeBounds after
 * each one. onDrag then discards an ellipse under one unit across, or hands it to the delegate's
 * removeShape, and in both cases clears the working ellipse.
 */
package com.galvano.spoch.views.shapes.edit

import android.graphics.Canvas
import androidx.compose.runtime.internal.StabilityInferred
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.views.shapes.EllipseShape
import com.galvano.spoch.views.shapes.geom.Point2d

@StabilityInferred(parameters = 0)
class EllipseShapeCreator(deviceInfo: DeviceInfo) : ShapeCreator(deviceInfo) {
    private var ellipse: EllipseShape? = null
    private var anchor: Point2d = Point2d()

    override fun draw(canvas: Canvas) {
        ellipse?.draw(canvas)
    }

    override fun onPress(point: Point2d) {
        val shape = EllipseShape(point, point, deviceInfo)
        shape.color = color
        ellipse = shape
        anchor = Point2d(point)
    }

    override fun finish() {
        ellipse = null
        anchor = Point2d()
    }

    override fun onDrag(point: Point2d) {
        val shape = ellipse ?: return
        // Without a delegate the drag changes nothing, and the ellipse stays in progress.
        val creator = delegate ?: return
        clampToTolerance(anchor, point)
        shape.a = anchor
        shape.normalizeBounds()
        shape.b = point
        shape.normalizeBounds()
        if (shape.a.distanceTo(shape.b) < 1) {
            ellipse = null
            return
        }
        creator.removeShape(shape)
        ellipse = null
    }

    override fun onRelease(point: Point2d) {
        val shape = ellipse ?: return
        clampToTolerance(anchor, point)
        shape.a = anchor
        shape.normalizeBounds()
        shape.b = point
        shape.normalizeBounds()
    }
}

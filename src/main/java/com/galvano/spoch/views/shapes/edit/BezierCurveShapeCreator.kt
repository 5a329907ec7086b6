/*
 * Builds a BezierCurveShape from a press and a release. onPress creates the curve holding only the
 * press point. onRelease replaces that with start, control point and release point, so the curve
 * bows out to one side of the straight line between them. finish clears the pending curve, and
 * onDrag drops it, passing it to the delegate's removeShape only once it holds three points.
 */
package com.galvano.spoch.views.shapes.edit

import android.graphics.Canvas
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.views.shapes.BezierCurveShape
import com.galvano.spoch.views.shapes.BezierCurveShapeHelper
import com.galvano.spoch.views.shapes.geom.Point2d
import kotlin.math.PI
import kotlin.math.atan2

class BezierCurveShapeCreator(
    val lineType: String, val endType: String, deviceInfo: DeviceInfo
) : ShapeCreator(deviceInfo) {
    var pendingCurve: BezierCurveShape? = null

    override fun draw(canvas: Canvas) {
        val curve = pendingCurve
        curve ?: return
        // is checking for zero worth the time?
        if (curve.points.size != 0) {
            curve.draw(canvas)
        }
    }

    override fun onPress(point: Point2d) {
        val curve = pendingCurve
        // A curve is only started when none is pending, so a second press before finish is
        // ignored. The constructor's lineType and endType become the curve's lineType and
        // headType.
        if (curve == null) {
            pendingCurve = BezierCurveShape(deviceInfo)
        } else {
            return
        }
        pendingCurve!!.color = this.color
        pendingCurve!!.lineType = lineType
        pendingCurve!!.headType = endType
        pendingCurve!!.points.add(point)
    }

    override fun finish() {
        pendingCurve = null
    }

    override fun onDrag(point: Point2d) {
        val curve = pendingCurve ?: return
        val del = delegate ?: return
        if (curve.points.size == 3) del.removeShape(curve)
        pendingCurve = null
    }

    override fun onRelease(point: Point2d) {
        val curve = pendingCurve ?: return
        val start = curve.points[0]
        val end = point
        val midPoint = Point2d(
            ((start.x.toFloat() + point.x.toFloat()) / 2f).toDouble(),
            ((start.y.toFloat() + point.y.toFloat()) / 2f).toDouble()
        )
        // The radius is half the start-to-midpoint distance, so a quarter of the start-to-release
        // distance: start (0,0) and release (4,0) give midpoint (2,0) and radius 1.
        val radius = ((start - midPoint).length() / 2).toFloat()
        val tSize = BezierCurveShapeHelper.wavePeriodLarge
        // For start (0,0) and release (4,0), angle1 is atan2(0,2) = 0. As start.x is not greater
        // than end.x, a quarter turn is subtracted, giving -PI/2 as the direction of the middle
        // point's offset.
        val angle1 = atan2(
            y = midPoint.y - start.y, x = midPoint.x - start.x
        ).toFloat()
        // the middle point sits perpendicular to the start-end line
        val angle1HackedToRight = if (start.x.toFloat() > end.x.toFloat()) {
            (angle1 + PI / 2).toFloat()
        } else {
            (angle1 - PI / 2).toFloat()
        }
        val middle = BezierCurveShapeHelper.offsetPoint(
            midPoint, angle1HackedToRight, radius
        )
        clampToTolerance(middle, point)
        // If the release lands within 1.0 of the middle point or of the start, onRelease returns
        // and the curve keeps the points it already had.
        if ((middle - point).length() < 1.0) {
            return
        }
        clampToTolerance(start, point)
        val modStart = start
        val modEnd = point
        if ((modStart - modEnd).length() < 1.0) {
            return
        }
        curve.midPoint = middle
        val controlPoint = BezierCurveShapeHelper.controlPointFor(
            start, middle, end
        )
        // The list is rebuilt so that points[0], points[1] and points[2] are start, control point
        // and end, the layout BezierCurveShapeModifier indexes.
        curve.points.clear()
        curve.points.add(start)
        curve.points.add(controlPoint)
        curve.points.add(point)
    }
}

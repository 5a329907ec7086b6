/*
 * Keeps an ordered list of points that is drawn and hit-tested as a chain of straight segments.
 * Setting closed adds no segment from the last point back to the first. Instead it draws a filled
 * dot on the first point. While the shape is selected, every point gets a white handle with a blue
 * outline.
 */
package com.galvano.spoch.views.shapes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.views.shapes.geom.Line2d
import com.galvano.spoch.views.shapes.geom.Point2d

import java.util.ArrayList
import java.util.Objects

class PolygonShape : Shape {
    var points: MutableList<Point2d> = ArrayList<Point2d>()
    var closed = false

    constructor(deviceInfo: DeviceInfo) : super(deviceInfo) {}
    /**
     * Every incoming point is wrapped in a new Point2d, so the caller's list is never kept.
     */
    constructor(points: List<Point2d?>, deviceInfo: DeviceInfo) : super(deviceInfo) {
        for (point in points) {
            this.points.add(Point2d(point))
        }
    }

    /**
     * The copy takes the points and color but starts with closed set to false.
     */
    override fun clone(): Shape {
        val shape = PolygonShape(points, Objects.requireNonNull(deviceInfo))
        shape.color = color
        return shape
    }

    /**
     * The point is checked against each consecutive segment. With fewer than two points the loop
     * never runs, so the result is false.
     */
    public override fun hitTest(point: Point2d): Boolean {
        for (i in 0 until points.size - 1) {
            val line = Line2d(points[i], points[i + 1])
            val distance = line.distanceFrom(Point2d(point))
            if (distance < tolerance) return true
        }
        return false
    }

    /**
     * Only the points are replaced, so closed and color keep their current values.
     */
    override fun copyFrom(shape: Shape) {
        // Copies each of the other shape's points into a new list, so edits to either stay apart.
        points = (shape as PolygonShape).points.mapTo(ArrayList<Point2d>()) { Point2d(it) }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        paint.reset()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        paint.color = color
        val path = Path()
        // The path starts at the first point on the first pass, so a list of zero or one points
        // yields an empty path.
        for (i in 0 until points.size - 1) {
            val p0 = points[i]
            val p1 = points[i + 1]
            if (i == 0) path.moveTo(p0.x.toFloat(), p0.y.toFloat())
            path.lineTo(p1.x.toFloat(), p1.y.toFloat())
        }
        canvas.drawPath(path, paint)
        // The dot's radius is twice the stroke width, and its fill is drawn in the shape's color.
        if (closed && points.size > 0) {
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = (2.0 * strokeWidth).toFloat()
            val r = (2.0 * strokeWidth).toDouble()
            canvas.drawCircle(points[0].x.toFloat(), points[0].y.toFloat(), r.toFloat(), paint)
        }

        // Draw handles
        if (selected) {
            // Handles are drawn on every point, including single-point lists that draw no
            // segments.
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.pathEffect = null
            paint.strokeWidth = strokeWidth.toFloat()
            paint.color = Color.WHITE
            val handleRadius = (strokeWidth * 2).toDouble()
            for (p in points) {
                canvas.drawCircle(p.x.toFloat(), p.y.toFloat(), handleRadius.toFloat(), paint)
            }

            // Blue outline on the handles
            paint.color = Color.parseColor("#1d72e7")
            paint.style = Paint.Style.STROKE
            for (p in points) {
                canvas.drawCircle(p.x.toFloat(), p.y.toFloat(), handleRadius.toFloat(), paint)
            }
        }
    }


}

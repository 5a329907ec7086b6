/*
 * Stores a list of points drawn as one connected stroke, with a white bounding frame around them
 * while selected. Hit testing measures distance to the nearest stored point, not to the segments
 * between points, so how close a click must be depends on how densely the points are spaced.
 */
package com.galvano.spoch.views.shapes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.views.shapes.geom.Box2d
import com.galvano.spoch.views.shapes.geom.Point2d

import java.util.ArrayList
import java.util.Objects

class PolylineShape : Shape {
    var points: MutableList<Point2d> = ArrayList<Point2d>()

    constructor(deviceInfo: DeviceInfo) : super(deviceInfo) {}
    /**
     * This delegates to the single-argument constructor, then wraps every point in a new Point2d.
     */
    constructor(points: List<Point2d?>, deviceInfo: DeviceInfo) : this(deviceInfo) {
        for (p in points) {
            this.points.add(Point2d(p))
        }
    }

    override fun clone(): Shape {
        val shape = PolylineShape(points, Objects.requireNonNull(deviceInfo))
        shape.color = color
        return shape
    }

    /**
     * With points (0,0) and (100,0) and a tolerance of 10, the point (50,0) is 50 from both
     * vertices and misses, even though it lies on the stroke. An empty list leaves
     * Double.MAX_VALUE, which gives false.
     */
    public override fun hitTest(point: Point2d): Boolean {
        // todo This could be improved by calculating the distance from a segment defined between
        // two of the points in the list
        var minPoint = Double.MAX_VALUE
        for (p in points) {
            minPoint = if (point.distanceTo(p) < minPoint) point.distanceTo(p) else (
                    minPoint
                    )
        }
        return Math.abs(minPoint) < tolerance
    }

    override fun copyFrom(shape: Shape) {
        // Copies each of the other shape's points into a new list, so edits to either stay apart.
        points = (shape as PolylineShape).points.mapTo(ArrayList<Point2d>()) { Point2d(it) }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // With fewer than two points nothing is drawn, not even the selection frame.
        if (points.size < 2) return
        // The paint is not reset here, so any setting other than these three carries over from
        // earlier use.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        paint.color = color
        val path = Path()
        for (i in 0 until points.size - 1) {
            val p0 = points[i]
            val p1 = points[i + 1]
            if (i == 0) path.moveTo(p0.x.toFloat(), p0.y.toFloat())
            path.lineTo(p1.x.toFloat(), p1.y.toFloat())
        }
        canvas.drawPath(path, paint)

        // Draw bounding box
        if (selected) {
            // The box is built from every point and then grown by strokeWidth on all sides before
            // it is stroked at half that width.
            val boundingBox = Box2d()
            for (p in points) {
                boundingBox.extend(p)
            }
            boundingBox.inflate(strokeWidth.toDouble())
            val ob = Box2d(boundingBox.min, boundingBox.max)
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = strokeWidth.toFloat()/2
            canvas.drawRect(
                ob.min.x.toFloat(),
                ob.min.y.toFloat(),
                ob.max.x.toFloat(),
                ob.max.y.toFloat(),
                paint
            )
        }
    }


}

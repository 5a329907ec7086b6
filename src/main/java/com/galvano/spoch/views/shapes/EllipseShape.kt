/*
 * Models an ellipse by the two opposite corners a and b of its bounding box, which the constructor
 * orders so that a holds the smaller x and y. hitTest counts a point as on the shape when it lies
 * in the band between two ellipses, one shrunk and one grown by handleRadius on each side. While
 * the shape is selected, hitTest also accepts points near the edge of the bounding box. draw
 * strokes the oval and, when selected, adds a white frame with two corner handles outlined in
 * blue.
 */
package com.galvano.spoch.views.shapes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.galvano.spoch.R
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.core.SpochApplication
import com.galvano.spoch.views.shapes.geom.Box2d
import com.galvano.spoch.views.shapes.geom.Point2d

import java.util.Objects

class EllipseShape(a: Point2d?, b: Point2d?, deviceInfo: DeviceInfo) : Shape(deviceInfo) {
    var a: Point2d
    var b: Point2d
    override fun clone(): Shape {
        val shape = EllipseShape(a, b, Objects.requireNonNull(deviceInfo))
        shape.color = color
        return shape
    }

    /**
     * While selected, a point counts as a hit when it lies inside the box grown by half the
     * tolerance but not inside the box shrunk by half the tolerance.
     */
    override fun hitTest(point: Point2d): Boolean {
        if (selected) {
            val outerBounds = Box2d(Point2d(a), Point2d(b))
            val ob = Box2d(outerBounds.min, outerBounds.max)
            ob.inflate(0.5 * tolerance)
            val ib = Box2d(outerBounds.min, outerBounds.max)
            ib.inflate(-0.5 * tolerance)
            val outer = ob.contains(Point2d(point))
            val inner = ib.contains(Point2d(point))
            if (outer && !inner) return true
        }
        // The point must be on or outside the ellipse shrunk by handleRadius and on or inside the
        // one grown by it. With a=(0,0), b=(100,100) and handleRadius 10, the inner ellipse has
        // semi-axes of 40. The point (50,5) then gives v1 = 45²/40² ≈ 1.27 and v2 = 45²/60² ≈
        // 0.56, so it is a hit. The centre (50,50) gives v1 = 0, so it is not.
        val v1 = ellipseValue(
            Point2d(a.x + handleRadius, a.y + handleRadius), Point2d(b.x - handleRadius, b.y - handleRadius),
            point
        )
        val v2 = ellipseValue(
            Point2d(a.x - handleRadius, a.y - handleRadius), Point2d(b.x + handleRadius, b.y + handleRadius),
            point
        )
        return v1 >= 1 && v2 <= 1
    }

    /**
     * The other shape's own Point2d objects are taken over here, not copied, and color is not
     * touched.
     */
    public override fun copyFrom(shape: Shape) {
        a = (shape as EllipseShape).a
        b = shape.b
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        paint.reset()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        paint.color = color
        canvas.drawOval(a.x.toFloat(), a.y.toFloat(), b.x.toFloat(), b.y.toFloat(), paint)
        if (selected) {
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = strokeWidth.toFloat()/2
            // The white frame is the bounding box grown by strokeWidth, and the two handles sit on
            // its min and max corners.
            val outerBounds = Box2d(Point2d(a), Point2d(b))
            val ob = Box2d(outerBounds.min, outerBounds.max)
            ob.inflate(strokeWidth.toDouble())
            canvas.drawRect(
                ob.min.x.toFloat(),
                ob.min.y.toFloat(),
                ob.max.x.toFloat(),
                ob.max.y.toFloat(),
                paint
            )
            paint.pathEffect = null
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = strokeWidth.toFloat()
            // This local radius hides the companion handleRadius, so the drawn handles scale with
            // strokeWidth while hit testing uses the resource dimension.
            val handleRadius = (strokeWidth * 2).toDouble()
            canvas.drawCircle(
                ob.min.x.toFloat(),
                ob.min.y.toFloat(),
                handleRadius.toFloat(),
                paint
            )
            canvas.drawCircle(
                ob.max.x.toFloat(),
                ob.max.y.toFloat(),
                handleRadius.toFloat(),
                paint
            )

            // Blue outline on the handles
            paint.color = Color.parseColor("#1d72e7")
            // The same two circles are drawn again as outlines over the white fill.
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(
                ob.min.x.toFloat(),
                ob.min.y.toFloat(),
                handleRadius.toFloat(),
                paint
            )
            canvas.drawCircle(
                ob.max.x.toFloat(),
                ob.max.y.toFloat(),
                handleRadius.toFloat(),
                paint
            )
        }
    }

    /**
     * Each axis is swapped on its own, so a=(10,40), b=(30,5) becomes a=(10,5), b=(30,40).
     */
    fun normalizeBounds() {
        val na: Point2d
        val nb: Point2d
        na = Point2d(a)
        nb = Point2d(b)
        if (b.x < a.x) {
            na.x = b.x
            nb.x = a.x
        }
        if (b.y < a.y) {
            na.y = b.y
            nb.y = a.y
        }
        a = na
        b = nb
    }

    companion object {
        /**
         * This value is read once, when the companion is first used, from the application
         * instance's resources.
         */
        val handleRadius = SpochApplication.getInstance().resources
            .getDimensionPixelOffset(R.dimen.shape_ellipse_radius)
            .toFloat()

        /**
         * Returns at most 1 when p lies within the ellipse inscribed in the box spanned by a and b.
         */
        fun ellipseValue(a: Point2d, b: Point2d, p: Point2d): Float {
            // If the box is flat on an axis, that axis divides by zero, which gives Infinity or
            // NaN rather than throwing.
            val xAxis = Math.abs(b.x - a.x).toFloat()
            val yAxis = Math.abs(b.y - a.y).toFloat()
            val xCenter = ((a.x + b.x) / 2).toFloat()
            val yCenter = ((a.y + b.y) / 2).toFloat()
            return (Math.pow((p.x - xCenter).toDouble(), 2.0) / Math.pow(
                (
                        xAxis / 2).toDouble(), 2.0
            )).toFloat() + (Math.pow((p.y - yCenter).toDouble(), 2.0) / Math.pow(
                (
                        yAxis / 2).toDouble(), 2.0
            )).toFloat()
        }
    }

    /**
     * normalizeBounds runs once here; a and b assigned later through copyFrom are not reordered.
     */
    init {
        this.a = Point2d(a)
        this.b = Point2d(b)
        normalizeBounds()
    }
}

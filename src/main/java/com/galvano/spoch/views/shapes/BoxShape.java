/*
 * Holds an axis-aligned rectangle as two corners kept in min/max order, draws its outline and
 * tests touches against that outline. The constructor copies both corners and calls
 * normalizeCorners, so minCorner has the smaller x and y on each axis. hitTest accepts only points
 * near the edges, and when the box is selected draw adds filled handles at the two stored corners.
 */
package com.galvano.spoch.views.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.views.shapes.geom.Box2d;
import com.galvano.spoch.views.shapes.geom.Point2d;

public final class BoxShape extends Shape {
    public Point2d maxCorner;
    public Point2d minCorner;

    public BoxShape(Point2d minCorner, Point2d maxCorner, DeviceInfo deviceInfo) {
        super(deviceInfo);
        this.minCorner = new Point2d(minCorner);
        this.maxCorner = new Point2d(maxCorner);
        normalizeCorners();
    }

    @Override
    public final Shape clone() {
        BoxShape boxShape = new BoxShape(this.minCorner, this.maxCorner, this.deviceInfo);
        boxShape.color = this.color;
        return boxShape;
    }

    @Override
    public final boolean hitTest(Point2d point2d) {
        Box2d box2d = new Box2d(new Point2d(this.minCorner), new Point2d(this.maxCorner));
        Box2d box2d2 = new Box2d(box2d.min, box2d.max);
        box2d2.inflate(((double) getTolerance()) * 0.5d);
        Box2d box2d3 = new Box2d(box2d.min, box2d.max);
        box2d3.inflate(((double) getTolerance()) * -0.5d);
        // The point must lie inside the box inflated by half the tolerance but outside the box
        // inflated by minus half. This leaves a border band one tolerance wide, and a touch in the
        // interior misses.
        boolean insideOuter = box2d2.contains(new Point2d(point2d));
        boolean insideInner = box2d3.contains(new Point2d(point2d));
        return insideOuter && !insideInner;
    }

    @Override
    public final void copyFrom(Shape shape) {
        // Takes the other box's corner objects as they are, without copying or normalizing them.
        BoxShape boxShape = (BoxShape) shape;
        this.minCorner = boxShape.minCorner;
        this.maxCorner = boxShape.maxCorner;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Paint.Style style = Paint.Style.STROKE;
        Paint paint = this.paint;
        paint.setStyle(style);
        paint.setStrokeWidth((float) this.strokeWidth);
        paint.setColor(this.color);
        Point2d minCorner = this.minCorner;
        double left = minCorner.x;
        double top = minCorner.y;
        Point2d maxCorner = this.maxCorner;
        canvas.drawRect((float) left, (float) top, (float) maxCorner.x, (float) maxCorner.y, paint);
        if (this.selected) {
            // The handles use the stroke color set above and a radius of 2 × strokeWidth.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            double handleRadius = this.strokeWidth * 2.0;
            Point2d point2d3 = this.minCorner;
            canvas.drawCircle((float) point2d3.x, (float) point2d3.y, (float) handleRadius, paint);
            Point2d point2d4 = this.maxCorner;
            canvas.drawCircle((float) point2d4.x, (float) point2d4.y, (float) handleRadius, paint);
        }
    }

    /**
     * Swaps each axis on its own when max is below min. For example, corners (10,50) and (30,20)
     * become min (10,20) and max (30,50). New Point2d objects are assigned, so this method does
     * not change the incoming ones.
     */
    public final void normalizeCorners() {
        Point2d newMin = new Point2d(this.minCorner);
        Point2d newMax = new Point2d(this.maxCorner);
        double maxX = this.maxCorner.x;
        Point2d oldMin = this.minCorner;
        if (maxX < oldMin.x) {
            newMin.x = maxX;
            newMax.x = oldMin.x;
        }
        double maxY = this.maxCorner.y;
        if (maxY < this.minCorner.y) {
            newMin.y = maxY;
            newMax.y = this.minCorner.y;
        }
        this.minCorner = newMin;
        this.maxCorner = newMax;
    }
}

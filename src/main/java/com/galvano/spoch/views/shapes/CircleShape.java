/*
 * Holds a circle as a center and a point on its rim, draws it as a stroked outline with handle
 * dots when selected, and hit-tests near the rim.
 */
package com.galvano.spoch.views.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.views.shapes.geom.Point2d;

public final class CircleShape extends Shape {
    public Point2d center, edge;

    public CircleShape(Point2d center, Point2d edge, DeviceInfo deviceInfo) {
        super(deviceInfo);
        this.center = center;
        this.edge = edge;
    }

    @Override
    public final Shape clone() {
        // The clone gets the same point references and the color; selection, annotation id and
        // stroke width stay at their defaults.
        Shape result = new CircleShape(center, edge, deviceInfo);
        result.color = color;
        return result;
    }

    @Override
    public final boolean hitTest(Point2d p) {
        Point2d c = new Point2d(center);
        Point2d e = new Point2d(edge);
        Point2d q = new Point2d(p);
        double radius = e.minus(c).length();
        double d = q.minus(c).length();
        // A hit is a point near the rim, not inside the disc: with radius 50 and tolerance 75
        // (stroke width 5), distances from 0 to 125 pass. A selected circle also accepts points
        // near its center.
        return Math.abs(d-radius) < getTolerance() || (selected && d < getTolerance());
    }

    @Override
    public final void copyFrom(Shape src) {
        CircleShape s = (CircleShape)src;
        // Assigns the source's point references, so both shapes then share the same points.
        center = s.center;
        edge = s.edge;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Paint paint = this.paint;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float)strokeWidth);
        paint.setColor(color);

        double dx = edge.x - center.x, dy = edge.y - center.y;
        float radius = (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
        canvas.drawCircle((float)center.x, (float)center.y, radius, paint);
        if(selected) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Handle dots have a radius of twice the stroke width and are drawn filled at the
            // center and at the rim point.
            radius = (float) (2*strokeWidth);
            canvas.drawCircle((float)center.x, (float)center.y, radius, paint);
            canvas.drawCircle((float)edge.x, (float)edge.y, radius, paint);
        }
    }
}

/*
 * Holds a straight line between two points and draws it with the current color and stroke width,
 * adding endpoint handles when selected. Hit testing measures the distance through Line2d and
 * compares it with the shared tolerance.
 */
package com.galvano.spoch.views.shapes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.views.shapes.geom.Line2d;
import com.galvano.spoch.views.shapes.geom.Point2d;

public final class LineShape extends Shape {
    public Point2d start, end;

    public LineShape(Point2d start, Point2d end, DeviceInfo deviceInfo) {
        super(deviceInfo);
        this.start = start;
        this.end = end;
    }

    @Override
    public final Shape clone() {
        // Only the endpoint references and the color carry over to the clone.
        Shape result = new LineShape(start, end, deviceInfo);
        result.color = color;
        return result;
    }

    @Override
    public final boolean hitTest(Point2d p) {
        Line2d line = new Line2d(start, end);
        return line.distanceFrom(new Point2d(p)) < getTolerance();
    }

    @Override
    public final void copyFrom(Shape src) {
        LineShape s = (LineShape)src;
        start = s.start;
        end = s.end;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Paint paint = this.paint;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) strokeWidth);
        paint.setColor(color);

        canvas.drawLine((float) start.x, (float) start.y, (float) end.x, (float) end.y, paint);

        if (selected) {
            // Clearing the path effect makes the handles draw solid, and the paint keeps no path
            // effect for later draws.
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.WHITE);

            float radius = (float) (2 * strokeWidth);
            canvas.drawCircle((float)start.x, (float)start.y, radius, paint);
            canvas.drawCircle((float)end.x, (float)end.y, radius, paint);

            // Each handle is a white filled dot with a blue outline of the same radius; the
            // outline is drawn after the fill so it sits on top.
            paint.setColor(Color.parseColor("#1d72e7"));
            paint.setStyle(Paint.Style.STROKE);

            canvas.drawCircle((float) start.x, (float) start.y, radius, paint);
            canvas.drawCircle((float) end.x, (float) end.y, radius, paint);
        }
    }
}

package com.galvano.spoch.views.shapes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.models.videos.annotations.LineAnnotation;
import com.galvano.spoch.views.shapes.geom.Line2d;
import com.galvano.spoch.views.shapes.geom.Point2d;

import java.util.ArrayList;
import com.galvano.spoch.R;

/**
 * A straight arrow from start to end with its head at end. The body is drawn in the style named by
 * lineType, and the head is always solid.
 */
public final class ArrowShape extends Shape {
    public Point2d end;
    public String lineType;
    public Point2d start;

    /**
     * A null lineType falls back to Regular. The start and end objects are stored as given, not
     * copied.
     */
    public ArrowShape(Point2d start, Point2d end, String lineType, DeviceInfo deviceInfo) {
        super(deviceInfo);
        this.start = start;
        this.end = end;
        this.deviceInfo = deviceInfo;
        if (lineType == null) {
            this.lineType = LineAnnotation.LineType.Regular.getText();
        } else {
            this.lineType = lineType;
        }
    }

    @Override
    public final Shape clone() {
        // The clone holds the same start and end objects as this shape. Only color is carried over
        // besides the constructor arguments.
        ArrowShape arrowShape = new ArrowShape(this.start, this.end, this.lineType, this.deviceInfo);
        arrowShape.color = this.color;
        return arrowShape;
    }

    @Override
    public final boolean hitTest(Point2d point2d) {
        // A hit is when the distance from Line2d.distanceFrom between start and end is below the
        // shape tolerance.
        return new Line2d(new Point2d(this.start), new Point2d(this.end)).distanceFrom(new Point2d(point2d)) < getTolerance();
    }

    @Override
    public final void copyFrom(Shape shape) {
        // Throws ClassCastException unless shape is an ArrowShape. The point objects are shared
        // with the source afterwards, and color is not copied.
        ArrowShape arrowShape = (ArrowShape) shape;
        this.start = arrowShape.start;
        this.end = arrowShape.end;
        this.lineType = arrowShape.lineType;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Paint.Style style = Paint.Style.STROKE;
        Paint paint = this.paint;
        paint.setStyle(style);
        paint.setStrokeWidth((float) this.strokeWidth);
        paint.setColor(this.color);
        Paint.Cap cap = Paint.Cap.ROUND;
        paint.setStrokeCap(cap);
        Point2d minus = this.end.minus(this.start);
        double length = minus.length();
        // Arrows shorter than 1e-4 draw nothing, not even selection handles. This also keeps a
        // zero vector from being normalized.
        if (length < 1.0E-4d) {
            return;
        }
        Point2d normalize = minus.normalize();
        // The head length is 5 × strokeWidth and each wing reaches 3 × strokeWidth sideways. For
        // example, strokeWidth 4 gives a 20 px head with wings 12 px out.
        double d = this.strokeWidth * 5.0f;
        Point2d point2d = this.start;
        // An arrow shorter than its head is drawn as a styled segment with no head.
        if (length < d) {
            drawStyledSegment(point2d, this.end, this.lineType, canvas);
        } else {
            // The styled body stops a head length before end, and the last stretch is drawn as a
            // plain line. This keeps a wave or dash pattern from distorting the tip.
            Point2d plus = point2d.plus(normalize.scale(length - d));
            drawStyledSegment(this.start, plus, this.lineType, canvas);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawLine((float) plus.x, (float) plus.y, (float) this.end.x, (float) this.end.y, paint);
            float f2 = (float) (3.0f * this.strokeWidth);
            Point2d minus2 = this.end.minus(normalize.scale((float) d));
            // The direction rotated by 90°, used to spread the two wings on either side of the
            // shaft.
            Point2d point2d4 = new Point2d(-normalize.y, normalize.x);
            Point2d plus2 = minus2.plus(point2d4.scale((double) f2));
            Point2d plus3 = minus2.plus(point2d4.scale((double) (f2 * -1.0f)));
            Path path = new Path();
            path.moveTo((float) plus2.x, (float) plus2.y);
            path.lineTo((float) this.end.x, (float) this.end.y);
            // Starting a new subpath at the tip keeps the two wings as open strokes rather than a
            // closed triangle.
            path.moveTo((float) this.end.x, (float) this.end.y);
            path.lineTo((float) plus3.x, (float) plus3.y);
            paint.setStrokeCap(cap);
            canvas.drawPath(path, paint);
        }
        if (this.selected) {
            // A dashed body leaves its DashPathEffect on the shared paint. It is cleared here so
            // the handles draw as full circles.
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Each handle is a white disc of radius 2 × strokeWidth, then a blue ring of the same
            // radius over it.
            paint.setColor(-1);
            double d2 = this.strokeWidth * 2.0;
            Point2d point2d5 = this.start;
            canvas.drawCircle((float) point2d5.x, (float) point2d5.y, (float) d2, paint);
            Point2d point2d6 = this.end;
            canvas.drawCircle((float) point2d6.x, (float) point2d6.y, (float) d2, paint);
            paint.setColor(Color.parseColor("#1d72e7"));
            paint.setStyle(style);
            Point2d point2d7 = this.start;
            canvas.drawCircle((float) point2d7.x, (float) point2d7.y, (float) d2, paint);
            Point2d point2d8 = this.end;
            canvas.drawCircle((float) point2d8.x, (float) point2d8.y, (float) d2, paint);
        }
    }

    public final void drawStyledSegment(Point2d point2d, Point2d point2d2, String str, Canvas canvas) {
        float f;
        float f2;
        float f3;
        // Wave: the zig-zag vertex count is floor(distance / period). For example, distance 100
        // and period 12 give 8 vertices.
        if (str.equalsIgnoreCase(LineAnnotation.LineType.Wave.getText())) {
            this.paint.setStyle(Paint.Style.STROKE);
            if (this.deviceInfo.isTablet) {
                f3 = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_period_large_size);
            } else {
                f3 = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_period_small_size);
            }
            double distance = point2d.distanceTo(point2d2);
            int waveCount = (int) Math.floor(distance / f3);
            if (this.deviceInfo.isTablet) {
                f = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_period_large_size);
            } else {
                f = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_amplitude_small_size);
            }
            if (this.deviceInfo.isTablet) {
                f2 = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_period_large_size);
            } else {
                f2 = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_period_small_size);
            }
            double startX = point2d.x;
            double startY = point2d.y;
            double endX = point2d2.x;
            double endY = point2d2.y;
            ArrayList<Point2d> waveLinePointsBetween = new ArrayList<>();
            // The last f2 of the segment stays straight, and the vertices are spread over the
            // rest. For example, 100 − 12 = 88 over 8 vertices gives a step of 11.
            double waveLength = Math.max(0.0, distance - f2);
            float step = (float) waveLength / waveCount;
            // When the segment is shorter than one period, waveCount is 0 and no zig-zag vertices
            // are added. Only the straight tail is drawn.
            for (int i = 0; i < waveCount; i++) {
                float along = i * step;
                // Even vertices sit f to one side of the line and odd ones f to the other. Vertex
                // 0 is therefore offset from the start point itself.
                float across = i % 2 != 0 ? -f : f;
                Point2d delta = new Point2d(endX - startX, endY - startY);
                double angle = Math.atan(delta.y / delta.x);
                // atan only covers half the circle, so the sign of the x direction is kept here
                double d2 = along * (delta.x == 0.0 ? 1.0 : Math.abs(delta.x) / delta.x);
                double rotatedX = Math.cos(angle) * d2 - Math.sin(angle) * across;
                double rotatedY = Math.cos(angle) * across + Math.sin(angle) * d2;
                waveLinePointsBetween.add(new Point2d(startX + rotatedX, startY + rotatedY));
            }
            Point2d direction = point2d2.minus(point2d).normalize();
            // The wave ends on the straight line at distance − f2 from the start, then runs
            // straight to the end point.
            waveLinePointsBetween.add(new Point2d(waveLength * direction.x + startX, direction.y * waveLength + startY));
            waveLinePointsBetween.add(new Point2d(endX, endY));
            Path path = new Path();
            if (waveLinePointsBetween.size() > 0) {
                path.moveTo((float) ((Point2d) waveLinePointsBetween.get(0)).x, (float) ((Point2d) waveLinePointsBetween.get(0)).y);
            }
            // Each lineTo is followed by moveTo, so every step is its own open segment in the
            // path.
            for (int i = 0; i < waveLinePointsBetween.size(); i++) {
                Point2d point2d3 = (Point2d) waveLinePointsBetween.get(i);
                path.lineTo((float) point2d3.x, (float) point2d3.y);
                path.moveTo((float) point2d3.x, (float) point2d3.y);
            }
            canvas.drawPath(path, this.paint);
            return;
        } else if (str.equalsIgnoreCase(LineAnnotation.LineType.Dashed.getText())) {
            float f7 = (float) this.strokeWidth;
            Path path2 = new Path();
            path2.moveTo((float) point2d.x, (float) point2d.y);
            path2.lineTo((float) point2d2.x, (float) point2d2.y);
            this.paint.setStyle(Paint.Style.STROKE);
            // Dashes are strokeWidth long with gaps of 3 × strokeWidth. For example, width 4 gives
            // 4 px on and 12 px off. The effect stays on the paint after drawing.
            this.paint.setPathEffect(new DashPathEffect(new float[]{f7, 3.0f * f7}, 0.0f));
            this.paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(path2, this.paint);
            return;
        } else {
            // Regular, and any unrecognised type, draws a plain line.
            float f8 = (float) point2d.x;
            float f9 = (float) point2d.y;
            canvas.drawLine(f8, f9, (float) point2d2.x, (float) point2d2.y, this.paint);
            return;
        }
    }
}

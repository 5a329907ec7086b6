/*
 * Draws a straight arrow between two points on a canvas and tests whether a touch lies near it.
 * draw sets up the shared paint and splits the arrow into a styled shaft, drawn by
 * drawStyledSegment, and a solid head. When the shape is selected, draw adds circular handles at
 * both ends. drawStyledSegment turns the line type into a zigzag wave, a dashed path or a plain
 * line, and it leaves any path effect on the paint for draw to clear. Head and handle sizes scale
 * with strokeWidth.
 */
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

public final class ArrowShape extends Shape {
    public Point2d end;
    /**
     * Compared case-insensitively with the LineAnnotation line-type texts; anything other than
     * Wave or Dashed is drawn as a plain line.
     */
    public String lineType;
    public Point2d start;

    /**
     * start and end are stored as given rather than copied, so later changes to those Point2d
     * objects move the arrow; a null lineType becomes Regular.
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
        // The copy shares the start and end objects with this arrow and takes its color.
        ArrowShape arrowShape = new ArrowShape(this.start, this.end, this.lineType, this.deviceInfo);
        arrowShape.color = this.color;
        return arrowShape;
    }

    @Override
    public final boolean hitTest(Point2d point2d) {
        // A hit means the distance that Line2d.distanceFrom reports, from the point to the line
        // between the two ends, is below getTolerance().
        return new Line2d(new Point2d(this.start), new Point2d(this.end)).distanceFrom(new Point2d(point2d)) < getTolerance();
    }

    @Override
    public final void copyFrom(Shape shape) {
        // Throws ClassCastException for any other Shape subclass; the end points are shared, not
        // copied.
        ArrowShape arrowShape = (ArrowShape) shape;
        this.start = arrowShape.start;
        this.end = arrowShape.end;
        this.lineType = arrowShape.lineType;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Paint.Style style = Paint.Style.STROKE;
        // The paint is one object reused across draws, so each property the arrow relies on is set
        // again here before use.
        Paint paint = this.paint;
        paint.setStyle(style);
        paint.setStrokeWidth((float) this.strokeWidth);
        paint.setColor(this.color);
        Paint.Cap cap = Paint.Cap.ROUND;
        paint.setStrokeCap(cap);
        Point2d shaft = this.end.minus(this.start);
        double length = shaft.length();
        // A near-zero length ends drawing early, before normalize runs on a zero vector and before
        // any selection handles are drawn.
        if (length < 1.0E-4d) {
            return;
        }
        Point2d direction = shaft.normalize();
        // With strokeWidth 4 the head is 20 long, each wing spreads 12 to the side, and the
        // handles have radius 8.
        double headLength = this.strokeWidth * 5.0f;
        Point2d start = this.start;
        // An arrow shorter than its head is drawn as a single styled line with no head.
        if (length < headLength) {
            drawStyledSegment(start, this.end, this.lineType, canvas);
        } else {
            // headStart lies headLength back from the end along the shaft, so for an arrow 100
            // long with a head of 20 the styled shaft covers the first 80.
            Point2d headStart = start.plus(direction.scale(length - headLength));
            drawStyledSegment(this.start, headStart, this.lineType, canvas);
            // Clearing the path effect keeps a dash pattern set by drawStyledSegment off the head.
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawLine((float) headStart.x, (float) headStart.y, (float) this.end.x, (float) this.end.y, paint);
            float wingSpread = (float) (3.0f * this.strokeWidth);
            // headBase is the same point as headStart. The wings sit wingSpread to either side of
            // it along the normal, which is the direction turned by 90 degrees.
            Point2d headBase = this.end.minus(direction.scale((float) headLength));
            Point2d normal = new Point2d(-direction.y, direction.x);
            Point2d firstWing = headBase.plus(normal.scale((double) wingSpread));
            Point2d secondWing = headBase.plus(normal.scale((double) (wingSpread * -1.0f)));
            // Starting each wing with its own moveTo makes the two wings separate strokes that
            // meet only at the tip.
            Path path = new Path();
            path.moveTo((float) firstWing.x, (float) firstWing.y);
            path.lineTo((float) this.end.x, (float) this.end.y);
            path.moveTo((float) this.end.x, (float) this.end.y);
            path.lineTo((float) secondWing.x, (float) secondWing.y);
            paint.setStrokeCap(cap);
            canvas.drawPath(path, paint);
        }
        // Each end gets two circles: a filled white disc, then a blue outline drawn over it.
        if (this.selected) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.WHITE);
            double handleRadius = this.strokeWidth * 2.0;
            Point2d point2d5 = this.start;
            canvas.drawCircle((float) point2d5.x, (float) point2d5.y, (float) handleRadius, paint);
            Point2d point2d6 = this.end;
            canvas.drawCircle((float) point2d6.x, (float) point2d6.y, (float) handleRadius, paint);
            paint.setColor(Color.parseColor("#1d72e7"));
            paint.setStyle(style);
            Point2d point2d7 = this.start;
            canvas.drawCircle((float) point2d7.x, (float) point2d7.y, (float) handleRadius, paint);
            Point2d point2d8 = this.end;
            canvas.drawCircle((float) point2d8.x, (float) point2d8.y, (float) handleRadius, paint);
        }
    }

    /**
     * Draws from `from` to `to` in the given line type with the shared paint's current color and
     * width, which the caller sets first.
     */
    public final void drawStyledSegment(Point2d from, Point2d to, String lineType, Canvas canvas) {
        float amplitude;
        float tailLength;
        float period;
        if (lineType.equalsIgnoreCase(LineAnnotation.LineType.Wave.getText())) {
            this.paint.setStyle(Paint.Style.STROKE);
            // Period, amplitude and tail length come from dimension resources, with a tablet value
            // and a phone value for each, and they are read on every call.
            if (this.deviceInfo.isTablet) {
                period = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_period_large_size);
            } else {
                period = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_period_small_size);
            }
            double distance = from.distanceTo(to);
            // For example, a 100-pixel segment with period 12 gives 8 wave vertices. A segment
            // shorter than one period gives none, and because the tail then covers it all, the
            // path is a straight line from start to end.
            int waveCount = (int) Math.floor(distance / period);
            if (this.deviceInfo.isTablet) {
                amplitude = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_period_large_size);
            } else {
                amplitude = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_amplitude_small_size);
            }
            if (this.deviceInfo.isTablet) {
                tailLength = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_period_large_size);
            } else {
                tailLength = (float) SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.wave_period_small_size);
            }
            double startX = from.x;
            double startY = from.y;
            double endX = to.x;
            double endY = to.y;
            ArrayList<Point2d> waveLinePointsBetween = new ArrayList<>();
            // The last tailLength of the segment stays straight, and the vertices are spread over the
            // rest. For example, 100 − 12 = 88 over 8 vertices gives a step of 11.
            double waveLength = Math.max(0.0, distance - tailLength);
            float step = (float) waveLength / waveCount;
            for (int i = 0; i < waveCount; i++) {
                float along = i * step;
                // Even vertices sit amplitude to one side of the line and odd ones amplitude to the other. Vertex
                // 0 is therefore offset from the start point itself.
                float across = i % 2 != 0 ? -amplitude : amplitude;
                Point2d delta = new Point2d(endX - startX, endY - startY);
                // A vertical segment makes the ratio infinite, and atan of it is ±π/2.
                double angle = Math.atan(delta.y / delta.x);
                // atan only covers half the circle, so the sign of the x direction is kept here
                double signedAlong = along * (delta.x == 0.0 ? 1.0 : Math.abs(delta.x) / delta.x);
                // These two lines rotate the local offset (signedAlong, across) by angle, so each
                // vertex is placed along and across the segment's own direction before the start
                // point is added.
                double rotatedX = Math.cos(angle) * signedAlong - Math.sin(angle) * across;
                double rotatedY = Math.cos(angle) * across + Math.sin(angle) * signedAlong;
                waveLinePointsBetween.add(new Point2d(startX + rotatedX, startY + rotatedY));
            }
            Point2d direction = to.minus(from).normalize();
            // The wave ends on the straight line at distance − tailLength from the start, then runs
            // straight to the end point.
            waveLinePointsBetween.add(new Point2d(waveLength * direction.x + startX, direction.y * waveLength + startY));
            waveLinePointsBetween.add(new Point2d(endX, endY));
            Path path = new Path();
            if (waveLinePointsBetween.size() > 0) {
                path.moveTo((float) waveLinePointsBetween.get(0).x, (float) waveLinePointsBetween.get(0).y);
            }
            // Each vertex gets a lineTo and then a moveTo, so the zigzag is stored as separate
            // one-edge subpaths; the first lineTo, from the opening moveTo, has zero length.
            for (int i = 0; i < waveLinePointsBetween.size(); i++) {
                Point2d vertex = waveLinePointsBetween.get(i);
                path.lineTo((float) vertex.x, (float) vertex.y);
                path.moveTo((float) vertex.x, (float) vertex.y);
            }
            canvas.drawPath(path, this.paint);
            return;
        } else if (lineType.equalsIgnoreCase(LineAnnotation.LineType.Dashed.getText())) {
            // Dashes are strokeWidth long with gaps three times that, for example 4 on and 12 off
            // at width 4; the effect stays on the paint after return.
            float dashLength = (float) this.strokeWidth;
            Path path2 = new Path();
            path2.moveTo((float) from.x, (float) from.y);
            path2.lineTo((float) to.x, (float) to.y);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setPathEffect(new DashPathEffect(new float[]{dashLength, 3.0f * dashLength}, 0.0f));
            this.paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(path2, this.paint);
            return;
        } else {
            // Plain lines use whatever style and path effect the paint already carries.
            float fromX = (float) from.x;
            float fromY = (float) from.y;
            canvas.drawLine(fromX, fromY, (float) to.x, (float) to.y, this.paint);
            return;
        }
    }
}

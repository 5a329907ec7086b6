/*
 * Draws a quadratic Bézier curve from three points (start, control and end) with an optional
 * arrowhead, and tests touches against it. pointAt evaluates the curve, and getLength, hitTest and
 * the wave style all sample it at fixed fractions of t, so each of them needs at least three
 * points. midPoint is the curve's point at t = 0.5 and serves as the middle handle;
 * BezierCurveShapeHelper.controlPointFor turns such a point back into a control point. While fewer
 * than three points exist, draw shows only dots.
 */
package com.galvano.spoch.views.shapes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.models.videos.annotations.BezierCurveAnnotation;
import com.galvano.spoch.views.shapes.geom.Line2d;
import com.galvano.spoch.views.shapes.geom.Point2d;

import java.util.ArrayList;
import java.util.List;

public final class BezierCurveShape extends Shape {
    /**
     * A point on the curve at t = 0.5, kept apart from the control point in points.get(1), which
     * lies off the curve unless the curve is straight.
     */
    public Point2d midPoint;
    /**
     * Index 0 is the start, 1 the control point and 2 the end; only the first three entries are
     * read.
     */
    public List<Point2d> points = new ArrayList<>();
    public String lineType;
    /**
     * Compared case-insensitively with the BezierCurveAnnotation texts; Arrow adds a head, and any
     * other value draws the curve alone.
     */
    public String headType;

    /**
     * Leaves points empty and midPoint, lineType and headType null. With no points, draw returns
     * at once and hitTest returns false.
     */
    public BezierCurveShape(DeviceInfo device) {
        super(device);
    }

    /**
     * The points are copied. A null lineType becomes Wave and a null headType becomes None. With
     * fewer than three points midPoint is left null, because pointAt(0.5) reads indexes 0 to 2.
     */
    public BezierCurveShape(List<Point2d> list, String lineType, String headType, DeviceInfo deviceInfo) {
        super(deviceInfo);
        for (Point2d point2d : list) {
            this.points.add(new Point2d(point2d));
        }
        if (lineType == null) {
            this.lineType = BezierCurveAnnotation.LineType.Wave.getText();
        } else {
            this.lineType = lineType;
        }
        if (headType == null) {
            this.headType = BezierCurveAnnotation.HeadType.None.getText();
        } else {
            this.headType = headType;
        }
        this.midPoint = this.points.size() >= 3 ? pointAt(0.5d) : null;
    }

    @Override
    public final Shape clone() {
        // Through the constructor, the clone gets its own point copies and a freshly computed
        // midPoint. A curve still being placed keeps a copy of its midPoint.
        BezierCurveShape bezierCurveShape = new BezierCurveShape(this.points, this.lineType, this.headType, this.deviceInfo);
        if (this.points.size() < 3 && this.midPoint != null) {
            bezierCurveShape.midPoint = new Point2d(this.midPoint);
        }
        bezierCurveShape.color = this.color;
        return bezierCurveShape;
    }

    @Override
    public final boolean hitTest(Point2d point) {
        // Shapes with fewer than three points never report a hit.
        if (this.points.size() >= 3) {
            // The candidates are the distances to the two ends, to midPoint, and to each of 100
            // chords from t = 0 to 1 in steps of 0.01; the smallest is compared with
            // getTolerance().
            double nearest = Double.MAX_VALUE;
            double distanceTo = point.distanceTo(this.points.get(0));
            if (distanceTo < Double.MAX_VALUE) {
                nearest = distanceTo;
            }
            double distanceTo2 = point.distanceTo(this.points.get(2));
            if (distanceTo2 < nearest) {
                nearest = distanceTo2;
            }
            double distanceTo3 = point.distanceTo(this.midPoint);
            if (distanceTo3 < nearest) {
                nearest = distanceTo3;
            }
            double tStep = 1.0d / 100.0d;
            Point2d previous = this.points.get(0);
            for (int i = 1; i <= 100; i++) {
                Point2d pointAt = pointAt(((double) i) * tStep);
                double distanceFrom = new Line2d(previous, pointAt).distanceFrom(point);
                if (distanceFrom < nearest) {
                    nearest = distanceFrom;
                }
                previous = pointAt;
            }
            if (Math.abs(nearest) < getTolerance()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void copyFrom(Shape shape) {
        // Throws ClassCastException unless shape is a BezierCurveShape. The points list is copied
        // and midPoint is taken as is without being recomputed.
        BezierCurveShape bezierCurveShape = (BezierCurveShape) shape;
        this.points = new ArrayList<>(bezierCurveShape.points);
        this.midPoint = bezierCurveShape.midPoint;
        this.lineType = bezierCurveShape.lineType;
        this.headType = bezierCurveShape.headType;
    }

    /**
     * Every style draws with the color and width that draw has just set on the shared paint.
     */
    public final void drawStyledCurve(Point2d start, Point2d control, Point2d end, String lineType, Canvas canvas) {
        if (lineType.equalsIgnoreCase(BezierCurveAnnotation.LineType.Wave.getText())) {
            this.paint.setStyle(Paint.Style.STROKE);
            double length = getLength();
            // For example, a curve 200 long with inset 20 and period 18 gives floor(180 / 18) = 10
            // wave steps. A length at or below the inset gives zero or fewer steps.
            int waveCount = this.deviceInfo.isTablet ? (int) Math.floor((length - ((double) BezierCurveShapeHelper.waveInsetLarge)) / ((double) BezierCurveShapeHelper.wavePeriodLarge)) : (int) Math.floor((length - ((double) BezierCurveShapeHelper.waveInsetSmall)) / ((double) BezierCurveShapeHelper.wavePeriodSmall));
            ArrayList wavePoints = new ArrayList();
            wavePoints.add(start);
            Point2d previous = start;
            // The samples come from this shape's own points through pointAt. For 10 steps, i runs
            // from 1 to 9: samples 1 to 7 are pushed sideways, while 8 and 9 stay on the curve so
            // the wave flattens into the end. With one step or fewer the loop is skipped and a
            // straight line joins start and end.
            for (int i = 1; i < waveCount; i++) {
                Point2d pointAt = pointAt(i * 1.0d / waveCount);
                int remaining = waveCount - i;
                if (remaining < 3) {
                    wavePoints.add(pointAt);
                } else {
                    float f = BezierCurveShapeHelper.wavePeriodLarge;
                    // The sideways direction is perpendicular to the chord from the previous
                    // on-curve sample, not from the previous offset vertex, because previous is
                    // set to pointAt.
                    float atan2 = (float) Math.atan2(pointAt.y - previous.y, pointAt.x - previous.x);
                    float amplitude = BezierCurveShapeHelper.waveAmplitudeSmall;
                    if (this.deviceInfo.isTablet) {
                        amplitude = BezierCurveShapeHelper.waveAmplitudeLarge;
                    }
                    // Odd samples are offset toward the angle minus 90 degrees and even ones
                    // toward plus 90, by amplitude pixels each.
                    if (i % 2 == 1) {
                        wavePoints.add(BezierCurveShapeHelper.offsetPoint(pointAt, (float) (((double) atan2) - 1.5707963267948966d), amplitude));
                    } else {
                        wavePoints.add(BezierCurveShapeHelper.offsetPoint(pointAt, (float) (((double) atan2) + 1.5707963267948966d), amplitude));
                    }
                }
                previous = pointAt;
            }
            wavePoints.add(end);
            Path path = new Path();
            if (wavePoints.size() > 0) {
                path.moveTo((float) ((Point2d) wavePoints.get(0)).x, (float) ((Point2d) wavePoints.get(0)).y);
            }
            // As in the arrow's wave, the lineTo and moveTo pair makes each edge its own subpath.
            for (int index = 1; index < wavePoints.size(); index++) {
                Point2d vertex = (Point2d) wavePoints.get(index);
                path.lineTo((float) vertex.x, (float) vertex.y);
                path.moveTo((float) vertex.x, (float) vertex.y);
            }
            canvas.drawPath(path, this.paint);
        } else if (lineType.equalsIgnoreCase(BezierCurveAnnotation.LineType.Dashed.getText())) {
            float dashLength = (float) this.strokeWidth;
            Path path2 = new Path();
            path2.moveTo((float) start.x, (float) start.y);
            // quadTo takes the control point directly, so dashed and plain curves are drawn
            // exactly rather than sampled.
            path2.quadTo((float) control.x, (float) control.y, (float) end.x, (float) end.y);
            this.paint.setStyle(Paint.Style.STROKE);
            // Dashes are strokeWidth long with gaps three times as long, and the effect remains on
            // the paint until draw clears it.
            this.paint.setPathEffect(new DashPathEffect(new float[]{dashLength, 3.0f * dashLength}, 0.0f));
            this.paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(path2, this.paint);
        } else {
            Path path3 = new Path();
            path3.moveTo((float) start.x, (float) start.y);
            path3.quadTo((float) control.x, (float) control.y, (float) end.x, (float) end.y);
            canvas.drawPath(path3, this.paint);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // With fewer than three points the curve is still being placed. A filled dot of radius 1.5
        // × strokeWidth marks the first point and, if it is set, the midPoint, and nothing else is
        // drawn.
        if (this.points.size() < 3) {
            if (this.points.size() > 0) {
                this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                this.paint.setColor(this.color);
                double dotRadius = this.strokeWidth * 1.5;
                canvas.drawCircle((float) this.points.get(0).x, (float) this.points.get(0).y, (float) dotRadius, this.paint);
                Point2d mid = this.midPoint;
                if (mid != null) {
                    canvas.drawCircle((float) mid.x, (float) mid.y, (float) dotRadius, this.paint);
                    return;
                }
                return;
            }
            return;
        }
        Point2d start = this.points.get(0);
        Point2d control = this.points.get(1);
        Point2d end = this.points.get(2);
        double length = getLength();
        // A near-zero length skips both the curve and the selection handles.
        if (length < 1.0E-4d) {
            return;
        }
        // A quadratic Bézier ends heading along end − control, so the head follows the curve's
        // final direction.
        Point2d direction = end.minus(control).normalize();
        this.paint.setStrokeWidth((float) this.strokeWidth);
        this.paint.setColor(this.color);
        Paint.Style style = Paint.Style.STROKE;
        this.paint.setStyle(style);
        Paint.Cap cap = Paint.Cap.ROUND;
        this.paint.setStrokeCap(cap);
        if (this.headType.equalsIgnoreCase(BezierCurveAnnotation.HeadType.Arrow.getText())) {
            double headLength = this.strokeWidth * 5.0;
            String lineType = this.lineType;
            // A curve shorter than the head is drawn without one; otherwise the full curve is
            // drawn and the head is laid over its end.
            if (length < headLength) {
                drawStyledCurve(start, control, end, lineType, canvas);
            } else {
                drawStyledCurve(start, control, end, lineType, canvas);
                this.paint.setPathEffect(null);
                this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // With strokeWidth 4 the head reaches 20 back from the tip and the wings spread 12
                // to each side.
                float headLengthF = (float) headLength;
                float wingSpread = (float) (this.strokeWidth * 3.0);
                Point2d tip = this.points.get(2);
                Point2d headBase = tip.minus(direction.scale((double) headLengthF));
                Point2d normal = new Point2d(-direction.y, direction.x);
                Point2d firstWing = headBase.plus(normal.scale((double) wingSpread));
                Point2d secondWing = headBase.plus(normal.scale((double) (wingSpread * -1.0f)));
                Path path = new Path();
                path.moveTo((float) firstWing.x, (float) firstWing.y);
                path.lineTo((float) tip.x, (float) tip.y);
                path.moveTo((float) tip.x, (float) tip.y);
                path.lineTo((float) secondWing.x, (float) secondWing.y);
                this.paint.setStrokeCap(cap);
                canvas.drawPath(path, this.paint);
            }
        } else {
            drawStyledCurve(start, control, end, this.lineType, canvas);
        }
        // Handles sit at the start, midPoint and end, each a white disc with a blue outline of
        // radius 2 × strokeWidth; the middle one marks a point on the curve rather than the
        // control point.
        if (this.selected) {
            this.paint.setPathEffect(null);
            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.paint.setColor(Color.WHITE);
            double handleRadius = this.strokeWidth * 2.0;
            canvas.drawCircle((float) this.points.get(0).x, (float) this.points.get(0).y, (float) handleRadius, this.paint);
            Point2d point2d7 = this.midPoint;
            canvas.drawCircle((float) point2d7.x, (float) point2d7.y, (float) handleRadius, this.paint);
            canvas.drawCircle((float) this.points.get(2).x, (float) this.points.get(2).y, (float) handleRadius, this.paint);
            this.paint.setColor(Color.parseColor("#1d72e7"));
            this.paint.setStyle(style);
            canvas.drawCircle((float) this.points.get(0).x, (float) this.points.get(0).y, (float) handleRadius, this.paint);
            Point2d point2d8 = this.midPoint;
            canvas.drawCircle((float) point2d8.x, (float) point2d8.y, (float) handleRadius, this.paint);
            canvas.drawCircle((float) this.points.get(2).x, (float) this.points.get(2).y, (float) handleRadius, this.paint);
        }
    }

    /**
     * Approximates the arc length as the sum of 100 chord lengths between samples at t = 0, 0.01,
     * …, 1. A straight curve through (0,0), (5,0) and (10,0) gives 10. It needs at least three
     * points.
     */
    public final double getLength() {
        double tStep = 1.0d / 100.0d;
        Point2d previous = this.points.get(0);
        double length = 0.0d;
        for (int i = 1; i <= 100; i++) {
            Point2d pointAt = pointAt(((double) i) * tStep);
            Line2d line2d = new Line2d(previous, pointAt);
            length += line2d.end.minus(line2d.start).length();
            previous = pointAt;
        }
        return length;
    }

    /**
     * Evaluates (1−t)²·p0 + 2(1−t)t·p1 + t²·p2 for each coordinate. For example, p0 (0,0), p1
     * (5,10) and p2 (10,0) at t = 0.5 give 0.25·0 + 0.5·5 + 0.25·10 = 5 and 0.5·10 = 5, so the
     * point is (5,5).
     */
    public final Point2d pointAt(double t) {
        float f = BezierCurveShapeHelper.wavePeriodLarge;
        Point2d p0 = this.points.get(0);
        Point2d p1 = this.points.get(1);
        Point2d p2 = this.points.get(2);
        return new Point2d((Math.pow(1.0d - t, 2.0d) * p0.x) + ((2.0d) * (1.0d - t) * t * p1.x) + (Math.pow(t, 2.0d) * p2.x), (Math.pow(1.0d - t, 2.0d) * p0.y) + ((1.0d - t) * 2.0d * t * p1.y) + (Math.pow(t, 2.0d) * p2.y));
    }
}

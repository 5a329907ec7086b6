/*
 * Converts between stored video annotations, whose points are normalized to a 16:9 video area, and
 * drawable shapes measured in panel pixels. toShapeInfo maps each annotation type to its shape
 * through toScreenPoint and copies the id and color. toAnnotation goes the other way through
 * toNormalizedPoint and sets no id. The two conversions share the same letterbox geometry, so a
 * point converted one way and back returns to itself up to float rounding. deviceInfo goes to
 * every shape the factory builds, and viewHolder goes to callouts.
 */
package com.galvano.spoch.views.shapes;

import com.google.api.client.repackaged.com.google.common.base.Optional;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.models.common.Point;
import com.galvano.spoch.models.videos.RGBAColor;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.BezierCurveAnnotation;
import com.galvano.spoch.models.videos.annotations.BoxAnnotation;
import com.galvano.spoch.models.videos.annotations.CalloutAnnotation;
import com.galvano.spoch.models.videos.annotations.CircleAnnotation;
import com.galvano.spoch.models.videos.annotations.DrawAnnotation;
import com.galvano.spoch.models.videos.annotations.EllipseAnnotation;
import com.galvano.spoch.models.videos.annotations.LineAnnotation;
import com.galvano.spoch.models.videos.annotations.PolyLineAnnotation;
import com.galvano.spoch.models.videos.annotations.PolygonAnnotation;
import com.galvano.spoch.views.shapes.color.RGBA;
import com.galvano.spoch.views.shapes.geom.Point2d;
import com.galvano.spoch.views.widgets.ViewListenerBridge;

import java.util.ArrayList;

public class ShapeFactory {

    public final DeviceInfo deviceInfo;
    public interface ShapeDelegate {
    }

    /**
     * Each callout built after this is assigned keeps the reference it had at creation, so later
     * changes here do not reach callouts that already exist.
     */
    public ViewListenerBridge viewHolder;

    public ShapeFactory(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Converts through RGBA into a packed ARGB int, the form that Paint.setColor takes.
     */
    public static int toColorInt(RGBAColor color) {
        RGBA rgba = new RGBA(color);
        return RGBA.toArgb(rgba);
    }

    /**
     * Copies the raw coordinates without scaling; the mapping is done by toScreenPoint.
     */
    public static Point2d toPoint2d(Point point) {
        return new Point2d(point.getX(), point.getY());
    }

    /**
     * Checks the shape's runtime class in a fixed order and returns null for any other class,
     * including CalloutShape, so callers must handle a null result. ArrowShape is saved as a
     * LineAnnotation with an Arrow end type.
     */
    public static DrawAnnotation toAnnotation(Shape shape, SizeF size) {
        if (shape instanceof LineShape) {
            LineShape lineShape = (LineShape) shape;
            LineAnnotation lineAnnotation = new LineAnnotation();
            lineAnnotation.setStrokeColor(lineShape.getRgbaColor());
            Point2d p = toNormalizedPoint(lineShape.start, size);
            lineAnnotation.setStart(new Point(p.x, p.y));
            p = toNormalizedPoint(lineShape.end, size);
            lineAnnotation.setEnd(new Point(p.x, p.y));
            return lineAnnotation;
        } else if (shape instanceof PolylineShape) {
            PolylineShape polylineShape = (PolylineShape) shape;
            PolyLineAnnotation polyLineAnnotation = new PolyLineAnnotation();
            polyLineAnnotation.setStrokeColor(polylineShape.getRgbaColor());
            // Each point is normalized on its own and appended to the annotation's list in the
            // shape's order.
            for (Point2d p : polylineShape.getPoints()) {
                p = toNormalizedPoint(p, size);
                polyLineAnnotation.getPoints().add(new Point(p.x, p.y));
            }

            return polyLineAnnotation;
        } else if (shape instanceof PolygonShape) {
            PolygonShape polygonShape = (PolygonShape) shape;
            PolygonAnnotation polygonAnnotation = new PolygonAnnotation();
            polygonAnnotation.setStrokeColor(polygonShape.getRgbaColor());
            for (Point2d p : polygonShape.getPoints()) {
                p = toNormalizedPoint(p, size);
                polygonAnnotation.getPoints().add(new Point(p.x, p.y));
            }

            return polygonAnnotation;
        } else if (shape instanceof BezierCurveShape) {
            BezierCurveShape bezierCurveShape = (BezierCurveShape) shape;
            BezierCurveAnnotation bezierCurveAnnotation = new BezierCurveAnnotation();
            bezierCurveAnnotation.setStrokeColor(bezierCurveShape.getRgbaColor());
            bezierCurveAnnotation.setLineType(bezierCurveShape.lineType);
            // Thickness is written as a fixed 6.0, not the shape's stroke width, which varies with
            // the canvas width.
            bezierCurveAnnotation.setThickness(6.0);
            bezierCurveAnnotation.setEndType(bezierCurveShape.headType);
            for (Point2d p : bezierCurveShape.points) {
                p = toNormalizedPoint(p, size);
                bezierCurveAnnotation.getPoints().add(new Point(p.x, p.y));
            }
            return bezierCurveAnnotation;
        } else if (shape instanceof CircleShape) {
            CircleShape circleShape = (CircleShape) shape;
            CircleAnnotation circleAnnotation = new CircleAnnotation();
            circleAnnotation.setStrokeColor(circleShape.getRgbaColor());
            Point2d p = toNormalizedPoint(circleShape.center, size);
            circleAnnotation.setCenter(new Point(p.x, p.y));
            p = toNormalizedPoint(circleShape.edge, size);
            circleAnnotation.setPassPoint(new Point(p.x, p.y));
            return circleAnnotation;
        } else if (shape instanceof EllipseShape) {
            EllipseShape ellipseShape = (EllipseShape) shape;
            EllipseAnnotation ellipseAnnotation = new EllipseAnnotation();
            ellipseAnnotation.setStrokeColor(ellipseShape.getRgbaColor());
            // The ellipse is stored by the two points from getA and getB, each normalized
            // separately.
            Point2d p = toNormalizedPoint(ellipseShape.getA(), size);
            ellipseAnnotation.setPoint0(new Point(p.x, p.y));
            p = toNormalizedPoint(ellipseShape.getB(), size);
            ellipseAnnotation.setPoint1(new Point(p.x, p.y));
            return ellipseAnnotation;
        } else if (shape instanceof BoxShape) {
            BoxShape boxShape = (BoxShape) shape;
            BoxAnnotation boxAnnotation = new BoxAnnotation();
            boxAnnotation.setStrokeColor(boxShape.getRgbaColor());
            // The box corners are stored as point0 and point1, which toShapeInfo reads back as
            // minCorner and maxCorner.
            Point2d p = toNormalizedPoint(boxShape.minCorner, size);
            boxAnnotation.setPoint0(new Point(p.x, p.y));
            p = toNormalizedPoint(boxShape.maxCorner, size);
            boxAnnotation.setPoint1(new Point(p.x, p.y));
            return boxAnnotation;
        } else if (shape instanceof ArrowShape) {
            ArrowShape arrowShape = (ArrowShape) shape;
            LineAnnotation lineAnnotation = new LineAnnotation();
            lineAnnotation.setStrokeColor(arrowShape.getRgbaColor());
            Point2d p = toNormalizedPoint(arrowShape.start, size);
            lineAnnotation.setStart(new Point(p.x, p.y));
            p = toNormalizedPoint(arrowShape.end, size);
            lineAnnotation.setEnd(new Point(p.x, p.y));
            // toShapeInfo rebuilds a LineAnnotation as an ArrowShape only when its end type is
            // non-empty.
            lineAnnotation.setEndType(LineAnnotation.LineAnnotationHeadType.Arrow.getText());
            lineAnnotation.setLineType(arrowShape.lineType);
            return lineAnnotation;
        } else {
            return null;
        }
    }

    // Maps a point normalized to the 16:9 video area onto the panel, accounting for letterboxing
    public static Point2d toScreenPoint(Point2d nip, SizeF size) {
        // 9/16 = 0.5625 is the video's height-to-width ratio; comparing it with the panel's ratio
        // decides which axis has bars.
        float aspectRectangleRatio = (float)9.0/(float)16.0;
        float panelRatio = size.height / size.width;

        // Ratios equal to within 0.0001 mean the video fills the panel, so each axis is a plain
        // multiply.
        if(Math.abs(aspectRectangleRatio - panelRatio) < 0.0001) {
            double x = nip.x * size.width;
            double y = nip.y * size.height;
            return new Point2d(x, y);
        } else if(aspectRectangleRatio < panelRatio) {
            float videoRealHeight = aspectRectangleRatio * size.width;
            float offsetY = (float)(size.height - videoRealHeight) * 0.5f;
            float offsetX = 0f;
            double x = nip.x * size.width + offsetX;
            double y = nip.y * videoRealHeight + offsetY;
            return new Point2d(x, y);
        } else {
            // On a wider panel the video spans the full height and is centered horizontally. For
            // 2000x1000, the width is 1000/0.5625 ≈ 1777.8 and offsetX ≈ 111.1, so (0, 0) maps to
            // (111.1, 0).
            float videoRealWidth = (float)(size.height)/aspectRectangleRatio;
            float offsetY = 0f;
            float offsetX = (float)(size.width - videoRealWidth)*0.5f;
            double x = nip.x * videoRealWidth + offsetX;
            double y = nip.y * size.height + offsetY;
            return new Point2d(x, y);
        }
    }

    // Inverse of toScreenPoint: maps a panel point back to coordinates normalized to the 16:9 video area
    public static Point2d toNormalizedPoint(Point2d ip, SizeF size) {
        // Uses the same ratio and tolerance as toScreenPoint, so both pick the same branch for a
        // given size.
        float aspectRectangleRatio = 9.0f/16.0f;
        float panelRatio = size.height / size.width;
        if(Math.abs(aspectRectangleRatio - panelRatio) < 0.0001) {
            double x = ip.x / size.width;
            double y = ip.y / size.height;
            return new Point2d(x, y);
        } else if(aspectRectangleRatio < panelRatio) {
            float availableHeight = aspectRectangleRatio * size.width;
            float offsetY = (size.height - availableHeight)*0.5f;
            float offsetX = 0.0f;

            double x = (ip.x - offsetX) / size.width;
            double y = (ip.y - offsetY) / availableHeight;
            return new Point2d(x, y);
        } else {
            // On a wider panel the horizontal offset is undone. For 2000x1000, x 111.1 gives 0 and
            // x 1000 gives (1000-111.1)/1777.8 ≈ 0.5.
            float availableWidth = size.height / aspectRectangleRatio;
            float offsetY = 0.0f;
            float offsetX = (size.width - availableWidth)*0.5f;
            double x = (ip.x - offsetX) / availableWidth;
            double y = (ip.y - offsetY) / size.height;
            return new Point2d(x, y);
        }
    }

    /**
     * Returns a ShapeInfo for every annotation, with a shape only for handled types. Each shape
     * gets the annotation's id and color, and its points are mapped to panel pixels for the given
     * size.
     */
    public final ShapeInfo toShapeInfo(Annotation annotation, SizeF size) {

        if (annotation instanceof CircleAnnotation) {
            CircleAnnotation circleAnnotation = (CircleAnnotation) annotation;
            // The two circle points are mapped separately, so the radius, which is their distance,
            // scales with the panel.
            Point2d center = toScreenPoint(toPoint2d(circleAnnotation.getCenter()), size);
            Point2d edge = toScreenPoint(toPoint2d(circleAnnotation.getPassPoint()), size);
            Shape shape = new CircleShape(center, edge, deviceInfo);
            shape.annotationId = circleAnnotation.getId();
            shape.color = toColorInt(circleAnnotation.getStrokeColor());
            return new ShapeInfo(circleAnnotation, Optional.fromNullable(shape));

        } else if (annotation instanceof EllipseAnnotation) {
            EllipseAnnotation ellipseAnnotation = (EllipseAnnotation) annotation;
            Point2d start = toScreenPoint(toPoint2d(ellipseAnnotation.getPoint0()), size);
            Point2d end = toScreenPoint(toPoint2d(ellipseAnnotation.getPoint1()), size);
            Shape shape = new EllipseShape(start, end, deviceInfo);
            shape.annotationId = ellipseAnnotation.getId();
            shape.color = toColorInt(ellipseAnnotation.getStrokeColor());
            return new ShapeInfo(ellipseAnnotation, Optional.fromNullable(shape));
        } else if (annotation instanceof LineAnnotation) {
            LineAnnotation lineAnnotation = (LineAnnotation) annotation;
            Point2d start = toScreenPoint(toPoint2d(lineAnnotation.getStart()), size);
            Point2d end = toScreenPoint(toPoint2d(lineAnnotation.getEnd()), size);
            // An empty end type gives a plain line; any other value gives an arrow that carries
            // the annotation's line type.
            if (lineAnnotation.getEndType().isEmpty()) {
                Shape shape = new LineShape(start, end, deviceInfo);
                shape.annotationId = lineAnnotation.getId();
                shape.color = toColorInt(lineAnnotation.getStrokeColor());
                return new ShapeInfo(lineAnnotation, Optional.fromNullable(shape));
            } else {
                Shape shape = new ArrowShape(start, end, lineAnnotation.getLineType(), deviceInfo);
                shape.annotationId = lineAnnotation.getId();
                shape.color = toColorInt(lineAnnotation.getStrokeColor());
                return new ShapeInfo(lineAnnotation, Optional.fromNullable(shape));
            }
        } else if (annotation instanceof BoxAnnotation) {
            BoxAnnotation boxAnnotation = (BoxAnnotation) annotation;
            // point0 and point1 become the min and max corners as stored, without reordering.
            Point2d minCorner = toScreenPoint(toPoint2d(boxAnnotation.getPoint0()), size);
            Point2d maxCorner = toScreenPoint(toPoint2d(boxAnnotation.getPoint1()), size);
            Shape shape = new BoxShape(minCorner, maxCorner, deviceInfo);
            shape.annotationId = boxAnnotation.getId();
            shape.color = toColorInt(boxAnnotation.getStrokeColor());
            return new ShapeInfo(boxAnnotation, Optional.fromNullable(shape));
        } else if (annotation instanceof PolyLineAnnotation) {
            PolyLineAnnotation polyLineAnnotation = (PolyLineAnnotation) annotation;

            // The points keep the annotation's stored order.
            ArrayList<Point2d> points = new ArrayList<>();
            for (Point point : polyLineAnnotation.getPoints()) {
                Point2d sp = toScreenPoint(toPoint2d(point), size);
                points.add(sp);
            }

            Shape shape = new PolylineShape(points, deviceInfo);
            shape.annotationId = polyLineAnnotation.getId();
            shape.color = toColorInt(polyLineAnnotation.getStrokeColor());
            return new ShapeInfo(polyLineAnnotation, Optional.fromNullable(shape));
        } else if (annotation instanceof PolygonAnnotation) {
            PolygonAnnotation polygonAnnotation = (PolygonAnnotation) annotation;

            ArrayList<Point2d> points = new ArrayList<>();
            for (Point point : polygonAnnotation.getPoints()) {
                Point2d sp = toScreenPoint(toPoint2d(point), size);
                points.add(sp);
            }

            Shape shape = new PolygonShape(points, deviceInfo);
            shape.annotationId = polygonAnnotation.getId();
            shape.color = toColorInt(polygonAnnotation.getStrokeColor());
            return new ShapeInfo(polygonAnnotation, Optional.fromNullable(shape));
        } else if (annotation instanceof BezierCurveAnnotation) {
            BezierCurveAnnotation bezierAnnotation = (BezierCurveAnnotation) annotation;
            ArrayList<Point2d> points = new ArrayList<>();
            for (Point point : bezierAnnotation.getPoints()) {
                Point2d sp = toScreenPoint(toPoint2d(point), size);
                points.add(sp);
            }

            Shape shape = new BezierCurveShape(points,
                    bezierAnnotation.getLineType(),
                    bezierAnnotation.getEndType(), deviceInfo);
            shape.annotationId = bezierAnnotation.getId();
            shape.color = toColorInt(bezierAnnotation.getStrokeColor());
            return new ShapeInfo(bezierAnnotation, Optional.fromNullable(shape));
        } else if (annotation instanceof CalloutAnnotation) {
            // A callout has no stored points: only its text and fill color are kept, and its
            // rectangle is computed on its first draw from the canvas size.
            CalloutAnnotation calloutAnnotation = (CalloutAnnotation) annotation;
            CalloutShape shape = new CalloutShape(calloutAnnotation.getText(), deviceInfo);
            shape.annotationId = calloutAnnotation.getId();
            // Uses the fill color, where the other branches use the stroke color.
            shape.color = toColorInt(calloutAnnotation.getFillColor());
            // The view holder decides what size value the callout passes when it builds its text
            // layout.
            shape.viewHolder = viewHolder;
            return new ShapeInfo(calloutAnnotation, Optional.fromNullable(shape));
        } else {
            // An unrecognized annotation still comes back paired with an absent shape.
            return new ShapeInfo(annotation, Optional.fromNullable(null));
        }
    }

}

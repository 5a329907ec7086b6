/*
 * Converts video annotations into reply requests for posting, and reads values out of map entries,
 * with the branch fixed by the mode given at construction. In mode 0 a callout becomes a text
 * reply, and each of eight shape kinds is copied field by field into a matching Geometry. That
 * Geometry then gets a generated id if it has none and is wrapped in a geometry reply. The other
 * modes do no annotation work and only unwrap an entry's value. The raw Function type leaves input
 * and output as Object, so a caller must pass the type its mode expects or the cast fails.
 */
package com.galvano.spoch.utils.videos;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.BezierCurveAnnotation;
import com.galvano.spoch.models.videos.annotations.BoxAnnotation;
import com.galvano.spoch.models.videos.annotations.CalloutAnnotation;
import com.galvano.spoch.models.videos.annotations.CircleAnnotation;
import com.galvano.spoch.models.videos.annotations.DrawAnnotation;
import com.galvano.spoch.models.videos.annotations.EllipseAnnotation;
import com.galvano.spoch.models.videos.annotations.LineAnnotation;
import com.galvano.spoch.models.videos.annotations.PointAnnotation;
import com.galvano.spoch.models.videos.annotations.PolyLineAnnotation;
import com.galvano.spoch.models.videos.annotations.PolygonAnnotation;
import com.galvano.spoch.models.videos.annotations.editreply.BezierCurveGeometry;
import com.galvano.spoch.models.videos.annotations.editreply.BoxGeometry;
import com.galvano.spoch.models.videos.annotations.editreply.CircleGeometry;
import com.galvano.spoch.models.videos.annotations.editreply.EllipseGeometry;
import com.galvano.spoch.models.videos.annotations.editreply.Geometry;
import com.galvano.spoch.models.videos.annotations.editreply.LineGeometry;
import com.galvano.spoch.models.videos.annotations.editreply.PointGeometry;
import com.galvano.spoch.models.videos.annotations.editreply.PolyLineGeometry;
import com.galvano.spoch.models.videos.annotations.editreply.PolygonGeometry;
import com.galvano.spoch.models.videos.annotations.editreply.request.PostGeometryReply;
import com.galvano.spoch.models.videos.annotations.editreply.request.PostTextReply;
import com.galvano.spoch.views.shapes.IDGenerator;


import java.util.Map;
import java.util.function.Function;

/**
 * Function whose mapping depends on mode. Mode 0 turns an Annotation into a reply request, mode 1
 * returns a Map.Entry's value as text, and any other value returns the entry's value as a String.
 */
public final class AnnotationModelMapper implements Function {
    /**
     * Chosen once per instance; apply switches on it for every call, so one mapper never mixes
     * conversions.
     */
    public final int mode;

    public AnnotationModelMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        // Stays null unless one of the shape branches below matches; the id step and the reply
        // both read it afterward.
        Geometry geometry = null;
        switch (this.mode) {
            case 0:
                Annotation annotation = (Annotation) input;
                // Anything that is not a DrawAnnotation maps to null, so mapping a mixed
                // collection yields null for those elements.
                if (!(annotation instanceof DrawAnnotation)) {
                    return null;
                }
                // Callouts are answered with a text reply built from the whole annotation, and
                // they skip the geometry and id steps below.
                if (annotation instanceof CalloutAnnotation) {
                    return new PostTextReply((CalloutAnnotation) annotation);
                }
                // The tests run in order and the first match wins, so moving a branch changes the
                // result for any class that passes more than one test.
                if (annotation instanceof LineAnnotation) {
                    LineAnnotation lineAnnotation = (LineAnnotation) annotation;
                    LineGeometry lineGeometry = new LineGeometry();
                    lineGeometry.setId(annotation.getId());
                    lineGeometry.setStrokeColor(lineAnnotation.getStrokeColor());
                    lineGeometry.setLineWidth(lineAnnotation.getLineWidth());
                    // Start and end are cloned, as are the single points in the circle, point, box
                    // and ellipse branches, so the geometry holds the results of clone() rather
                    // than the annotation's own point objects.
                    lineGeometry.setStart(lineAnnotation.getStart().clone());
                    lineGeometry.setEnd(lineAnnotation.getEnd().clone());
                    lineGeometry.setStartType(lineAnnotation.getStartType());
                    lineGeometry.setEndType(lineAnnotation.getEndType());
                    lineGeometry.setLineType(lineAnnotation.getLineType());
                    geometry = lineGeometry;
                } else if (annotation instanceof CircleAnnotation) {
                    CircleAnnotation circleAnnotation = (CircleAnnotation) annotation;
                    CircleGeometry circleGeometry = new CircleGeometry();
                    circleGeometry.setId(annotation.getId());
                    circleGeometry.setStrokeColor(circleAnnotation.getStrokeColor());
                    circleGeometry.setLineWidth(circleAnnotation.getLineWidth());
                    circleGeometry.setCenter(circleAnnotation.getCenter().clone());
                    circleGeometry.setPassPoint(circleAnnotation.getPassPoint().clone());
                    geometry = circleGeometry;
                } else if (annotation instanceof PointAnnotation) {
                    PointAnnotation pointAnnotation = (PointAnnotation) annotation;
                    PointGeometry pointGeometry = new PointGeometry();
                    pointGeometry.setId(annotation.getId());
                    pointGeometry.setStrokeColor(pointAnnotation.getStrokeColor());
                    pointGeometry.setPoint(pointAnnotation.getPoint().clone());
                    geometry = pointGeometry;
                } else if (annotation instanceof BoxAnnotation) {
                    BoxAnnotation boxAnnotation = (BoxAnnotation) annotation;
                    BoxGeometry boxGeometry = new BoxGeometry();
                    boxGeometry.setId(annotation.getId());
                    boxGeometry.setStrokeColor(boxAnnotation.getStrokeColor());
                    boxGeometry.setPoint0(boxAnnotation.getPoint0().clone());
                    boxGeometry.setPoint1(boxAnnotation.getPoint1().clone());
                    boxGeometry.setLineWidth(boxAnnotation.getLineWidth());
                    geometry = boxGeometry;
                } else if (annotation instanceof BezierCurveAnnotation) {
                    BezierCurveAnnotation bezierCurveAnnotation = (BezierCurveAnnotation) annotation;
                    BezierCurveGeometry bezierCurveGeometry = new BezierCurveGeometry();
                    bezierCurveGeometry.setId(annotation.getId());
                    bezierCurveGeometry.setStrokeColor(bezierCurveAnnotation.getStrokeColor());
                    // Point lists here and in the polyline and polygon branches are passed as the
                    // getter returns them, with no clone, so the geometry may reference the same
                    // list the annotation holds.
                    bezierCurveGeometry.setPoints(bezierCurveAnnotation.getPoints());
                    bezierCurveGeometry.setThickness(bezierCurveAnnotation.getThickness());
                    bezierCurveGeometry.setEndType(bezierCurveAnnotation.getEndType());
                    bezierCurveGeometry.setStartType(bezierCurveAnnotation.getStartType());
                    bezierCurveGeometry.setLineWidth(bezierCurveAnnotation.getLineWidth());
                    bezierCurveGeometry.setLineType(bezierCurveAnnotation.getLineType());
                    geometry = bezierCurveGeometry;
                } else if (annotation instanceof PolyLineAnnotation) {
                    PolyLineAnnotation polyLineAnnotation = (PolyLineAnnotation) annotation;
                    PolyLineGeometry polyLineGeometry = new PolyLineGeometry();
                    polyLineGeometry.setId(annotation.getId());
                    polyLineGeometry.setStrokeColor(polyLineAnnotation.getStrokeColor());
                    polyLineGeometry.setPoints(polyLineAnnotation.getPoints());
                    polyLineGeometry.setLineWidth(polyLineAnnotation.getLineWidth());
                    geometry = polyLineGeometry;
                } else if (annotation instanceof EllipseAnnotation) {
                    EllipseAnnotation ellipseAnnotation = (EllipseAnnotation) annotation;
                    EllipseGeometry ellipseGeometry = new EllipseGeometry();
                    ellipseGeometry.setId(annotation.getId());
                    ellipseGeometry.setStrokeColor(ellipseAnnotation.getStrokeColor());
                    ellipseGeometry.setPoint0(ellipseAnnotation.getPoint0().clone());
                    ellipseGeometry.setPoint1(ellipseAnnotation.getPoint1().clone());
                    ellipseGeometry.setLineWidth(ellipseAnnotation.getLineWidth());
                    geometry = ellipseGeometry;
                } else if (annotation instanceof PolygonAnnotation) {
                    PolygonAnnotation polygonAnnotation = (PolygonAnnotation) annotation;
                    PolygonGeometry polygonGeometry = new PolygonGeometry();
                    polygonGeometry.setId(annotation.getId());
                    polygonGeometry.setStrokeColor(polygonAnnotation.getStrokeColor());
                    polygonGeometry.setPoints(polygonAnnotation.getPoints());
                    polygonGeometry.setLineWidth(polygonAnnotation.getLineWidth());
                    geometry = polygonGeometry;
                }
                // An id that is null or empty is replaced by calling IDGenerator.generateRandomId
                // with 6, so a shape drawn without an id still posts with one; an id already set
                // is kept as is.
                if (geometry != null && Strings.isNullOrEmpty(geometry.getId())) {
                    geometry.setId(IDGenerator.generateRandomId(6));
                }
                // A DrawAnnotation of none of the eight shape kinds reaches here with geometry
                // still null and is wrapped as such.
                return new PostGeometryReply(geometry);
            case 1:
                Map.Entry entry = (Map.Entry) input;
                // toString accepts any value type, so an Integer value 5 gives "5"; a null value
                // throws NullPointerException here.
                return entry.getValue().toString();
            default:
                // Here the value is cast, not converted: a String passes through, null is returned
                // as null, and any other type such as Integer throws ClassCastException.
                return (String) ((Map.Entry) input).getValue();
        }
    }
}

/*
 * Maps an annotation type name to its annotation model class by comparing it, ignoring case, with
 * each AnnotationType constant's toString in a fixed order. The first match wins and an unmatched
 * name yields null, so callers must check the result before using it.
 */
package com.galvano.spoch.utils.videos;

import com.galvano.spoch.models.videos.annotations.AnnotationType;
import com.galvano.spoch.models.videos.annotations.BezierCurveAnnotation;
import com.galvano.spoch.models.videos.annotations.BoxAnnotation;
import com.galvano.spoch.models.videos.annotations.CalloutAnnotation;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;
import com.galvano.spoch.models.videos.annotations.CircleAnnotation;
import com.galvano.spoch.models.videos.annotations.EllipseAnnotation;
import com.galvano.spoch.models.videos.annotations.GroupTagAnnotation;
import com.galvano.spoch.models.videos.annotations.LineAnnotation;
import com.galvano.spoch.models.videos.annotations.PointAnnotation;
import com.galvano.spoch.models.videos.annotations.PolyLineAnnotation;
import com.galvano.spoch.models.videos.annotations.PolygonAnnotation;
import com.galvano.spoch.models.videos.annotations.TeamTagAnnotation;
import com.galvano.spoch.models.videos.annotations.TeamUserTagAnnotation;
import com.galvano.spoch.models.videos.annotations.UserTagAnnotation;

public class AnnotationFactory {

    /**
     * A null type throws NullPointerException at the first comparison, since equalsIgnoreCase is
     * called on it.
     */
    public static Class classForType(String type) {
        if (type.equalsIgnoreCase(AnnotationType.GroupTag.toString())) {
            return GroupTagAnnotation.class;
        }

        if (type.equalsIgnoreCase(AnnotationType.UserTag.toString())) {
            return UserTagAnnotation.class;
        }

        // TeamUserTag and UserTag are separate checks. equalsIgnoreCase compares whole strings, so
        // the order of these checks matters only if two constants share the same text ignoring
        // case.
        if (type.equalsIgnoreCase(AnnotationType.TeamUserTag.toString())) {
            return TeamUserTagAnnotation.class;
        }

        if (type.equalsIgnoreCase(AnnotationType.TeamTag.toString())) {
            return TeamTagAnnotation.class;
        }

        if (type.equalsIgnoreCase(AnnotationType.Polyline.toString())) {
            return PolyLineAnnotation.class;
        }

        if (type.equalsIgnoreCase(AnnotationType.Polygon.toString())) {
            return PolygonAnnotation.class;
        }

        if (type.equalsIgnoreCase(AnnotationType.BezierCurve.toString())) {
            return BezierCurveAnnotation.class;
        }

        if (type.equalsIgnoreCase(AnnotationType.Callout.toString())) {
            return CalloutAnnotation.class;
        }

        if (type.equalsIgnoreCase(AnnotationType.Box.toString())) {
            return BoxAnnotation.class;
        }

        if (type.equalsIgnoreCase(AnnotationType.Point.toString())) {
            return PointAnnotation.class;
        }

        if (type.equalsIgnoreCase(AnnotationType.Circle.toString())) {
            return CircleAnnotation.class;
        }

        if (type.equalsIgnoreCase(AnnotationType.Ellipse.toString())) {
            return EllipseAnnotation.class;
        }

        if (type.equalsIgnoreCase(AnnotationType.Line.toString())) {
            return LineAnnotation.class;
        }

        if (type.equalsIgnoreCase(AnnotationType.Canvas.toString())) {
            return CanvasAnnotation.class;
        }

        // Reaching here means no constant matched, and null is returned rather than an exception
        // thrown.
        return null;
    }
}

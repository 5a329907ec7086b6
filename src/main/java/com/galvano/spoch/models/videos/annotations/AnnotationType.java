/*
 * Annotation kinds, each with its type string, which toString also returns. contains matches a
 * string against these values without regard to case. The two grouping methods build fresh arrays
 * on each call.
 */
package com.galvano.spoch.models.videos.annotations;

import java.io.Serializable;

public enum AnnotationType implements Serializable {
    Line("LineAnnotation"),
    Circle("CircleAnnotation"),
    Point("PointAnnotation"),
    Box("BoxAnnotation"),
    Callout("CalloutAnnotation"),
    Polyline("PolylineAnnotation"),
    Ellipse("EllipseAnnotation"),
    Polygon("PolygonAnnotation"),
    BezierCurve("BezierCurveAnnotation"),
    GroupTag("GroupTagAnnotation"),
    TeamTag("TeamTagAnnotation"),
    UserTag("UserTagAnnotation"),
    TeamUserTag("TeamUserTagAnnotation"),
    Canvas("CanvasAnnotation"),
    /**
     * Unknown's value is the lowercase "unknown", and contains accepts it like any other value.
     * Canvas and Unknown belong to neither grouping.
     */
    Unknown("unknown");

    private final String value;

    AnnotationType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Compares against the string values, not the enum names, ignoring case: "lineannotation"
     * matches but "Line" does not, and null gives false.
     */
    public static boolean contains(String test) {
        for (AnnotationType type : AnnotationType.values()) {
            if (type.value.equalsIgnoreCase(test)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new array on each call, so callers may modify it; tagTypes has four entries and
     * drawingTypes has nine.
     */
    public static AnnotationType[] tagTypes() {
        return new AnnotationType[]{GroupTag,TeamTag,UserTag,TeamUserTag};
    }

    public static AnnotationType[] drawingTypes() {
        return new AnnotationType[]{Line, Circle, Point, Box, Callout,
                Polyline,BezierCurve,Ellipse,Polygon};
    }
}

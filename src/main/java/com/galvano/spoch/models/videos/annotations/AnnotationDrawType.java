/*
 * Drawing tools, each carrying a type string that both toString and getText return. Seven of these
 * strings, such as LineAnnotation and CalloutAnnotation, equal AnnotationType values. Others, like
 * PickAnnotation and ArrowAnnotation, appear only here.
 */
package com.galvano.spoch.models.videos.annotations;

import java.io.Serializable;

public enum AnnotationDrawType implements Serializable {
    Pick("PickAnnotation"),
    Polyline("PolylineAnnotation"),
    Line("LineAnnotation"),
    Circle("CircleAnnotation"),
    Rectangle("RectangleAnnotation"),
    Ellipse("EllipseAnnotation"),
    Polygon("PolygonAnnotation"),
    BezierCurveNoHead("BezierCurveNoHead"),
    BezierCurve("BezierCurveAnnotation"),
    DashedBezierCurve("DashedBezierCurveAnnotation"),
    WavyBezierCurve("WavyBezierCurveAnnotation"),
    Arrow("ArrowAnnotation"),
    WaveArrow("WaveArrowAnnotation"),
    DashedArrow("DashedArrowAnnotation"),
    Callout("CalloutAnnotation");

    private final String text;

    AnnotationDrawType(String text) {
        this.text = text;
    }

    /**
     * Returns the text rather than the constant name, so string concatenation yields, for example,
     * "CalloutAnnotation".
     */
    @Override
    public String toString() {
        return this.text;
    }

    public String getText() {
        return this.text;
    }
}

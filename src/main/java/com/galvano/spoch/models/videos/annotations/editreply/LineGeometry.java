/*
 * Geometry for a straight line in a reply item, mirroring LineAnnotation's end points, head
 * styles, line style and width. The constructor uses the same defaults as LineAnnotation: width 1,
 * empty head styles, and a line style text taken from LineAnnotation.LineType so both models share
 * strings. It then stamps the LineGeom type, and the class has no validation of its own.
 */
package com.galvano.spoch.models.videos.annotations.editreply;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.common.Point;
import com.galvano.spoch.models.videos.annotations.LineAnnotation;

public class LineGeometry extends Geometry {
    @SerializedName("end")
    private Point end;

    @SerializedName("endType")
    private String endType;

    @SerializedName("lineType")
    private String lineType;

    @SerializedName("lineWidth")
    private double lineWidth;

    /**
     * start and end stay null until set, since the constructor gives them no default.
     */
    @SerializedName("start")
    private Point start;

    @SerializedName("startType")
    private String startType;

    public LineGeometry() {
        this.lineWidth = 1.0d;
        this.startType = "";
        this.endType = "";
        // Reusing the annotation enum keeps this text equal to the values LineAnnotation.isValid
        // compares against.
        this.lineType = LineAnnotation.LineType.Regular.getText();
        setType(GeometryType.Line.toString());
    }

    public Point getEnd() {
        return this.end;
    }

    public String getEndType() {
        return this.endType;
    }

    public String getLineType() {
        return this.lineType;
    }

    public double getLineWidth() {
        return this.lineWidth;
    }

    public Point getStart() {
        return this.start;
    }

    public String getStartType() {
        return this.startType;
    }

    public void setEnd(Point end) {
        this.end = end;
    }

    public void setEndType(String endType) {
        this.endType = endType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setStart(Point start) {
        this.start = start;
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }
}

/*
 * Geometry for a Bézier curve in a reply item, carrying control points, head styles for both ends,
 * a line style, a width and a thickness. The constructor sets an empty start head, an arrow end
 * head and the regular line style, taking those texts from BezierCurveAnnotation's enums so both
 * models share the same strings, and stamps the BezierCurveGeom type. The points live in a list
 * the class owns.
 */
package com.galvano.spoch.models.videos.annotations.editreply;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.common.Point;
import com.galvano.spoch.models.videos.annotations.BezierCurveAnnotation;

import java.util.ArrayList;
import java.util.List;

public class BezierCurveGeometry extends Geometry {
    @SerializedName("endType")
    private String endType;

    @SerializedName("lineType")
    private String lineType;

    @SerializedName("lineWidth")
    private double lineWidth;

    @SerializedName("points")
    private List<Point> points = new ArrayList<>();

    @SerializedName("startType")
    private String startType;

    /**
     * Kept apart from lineWidth; nothing here relates the two, and neither gets a non-zero
     * default.
     */
    @SerializedName("thickness")
    private double thickness;

    public BezierCurveGeometry() {
        this.startType = "";
        this.endType = BezierCurveAnnotation.HeadType.Arrow.getText();
        this.lineType = BezierCurveAnnotation.LineType.Regular.getText();
        setType(GeometryType.BezierCurve.toString());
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

    public List<Point> getPoints() {
        return this.points;
    }

    public String getStartType() {
        return this.startType;
    }

    public double getThickness() {
        return this.thickness;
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

    public void setPoints(List<Point> points) {
        // Copies the given list, so later changes to the caller's list don't reach this geometry;
        // a null argument throws from the ArrayList constructor.
        this.points = new ArrayList<>(points);
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }

    public void setThickness(double thickness) {
        this.thickness = thickness;
    }
}

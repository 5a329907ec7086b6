/*
 * Model for a closed polygon annotation holding its vertices and a line width. The constructor
 * starts with an empty vertex list and stamps the Polygon type, and the property overrides extend
 * the parent's name lists. isValid requires every vertex to be valid, at least three vertices, and
 * then the parent's approval.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.common.Point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PolygonAnnotation extends DrawAnnotation {
    @SerializedName("lineWidth")
    private double lineWidth;

    @SerializedName("points")
    private List<Point> points;

    public PolygonAnnotation() {
        this.points = new ArrayList<>();
        setType(AnnotationType.Polygon.toString());
    }

    public double getLineWidth() {
        return this.lineWidth;
    }

    public List<Point> getPoints() {
        return this.points;
    }

    @Override
    public List<String> getValidModelOptionalProperties() {
        List<String> properties = super.getValidModelOptionalProperties();
        properties.add("lineWidth");
        return properties;
    }

    @Override
    public List<String> getValidModelRequiredProperties() {
        List<String> properties = super.getValidModelRequiredProperties();
        properties.addAll(Arrays.asList("points", "thickness"));
        return properties;
    }

    @Override
    public boolean isValid() {
        // Point checks run before the count check, so two points with one of them invalid fail in
        // the loop; either way the result is false.
        for (Point point : this.points) {
            if (!point.isValid()) {
                return false;
            }
        }
        // a polygon needs at least three vertices
        int count = this.points.size();
        // Example: a triangle of three valid points goes on to the parent check, while two points
        // return false, and the default empty list always fails here.
        if (count < 3) {
            return false;
        }
        return super.isValid();
    }

    public void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Keeps the caller's list rather than a copy, unlike PolygonGeometry.setPoints.
     */
    public void setPoints(List<Point> points) {
        this.points = points;
    }
}

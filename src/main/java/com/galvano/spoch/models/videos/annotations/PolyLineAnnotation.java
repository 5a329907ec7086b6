/*
 * Model for an open multi-point line annotation holding an ordered list of points and a width. The
 * constructor starts with an empty list and stamps the Polyline type. The property overrides
 * extend the parent's name lists, and isValid requires every point to be valid before deferring to
 * the parent.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.common.Point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PolyLineAnnotation extends DrawAnnotation {
    @SerializedName("lineWidth")
    private double lineWidth;

    @SerializedName("points")
    private List<Point> points;

    public PolyLineAnnotation() {
        // Starting empty means a fresh instance passes the point loop with zero iterations.
        this.points = new ArrayList<>();
        setType(AnnotationType.Polyline.toString());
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
        // Stops at the first invalid point; unlike the polygon there is no minimum point count, so
        // zero or one point can pass.
        for (Point point : this.points) {
            if (!point.isValid()) {
                return false;
            }
        }
        return super.isValid();
    }

    public void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here, unlike
     * PolyLineGeometry.setPoints, which copies.
     */
    public void setPoints(List<Point> points) {
        this.points = points;
    }
}

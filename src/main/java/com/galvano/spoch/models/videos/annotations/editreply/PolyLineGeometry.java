/*
 * Geometry for an open multi-point line in a reply item, holding a width and a point list that
 * starts empty. The constructor stamps the PolylineGeom type.
 */
package com.galvano.spoch.models.videos.annotations.editreply;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.common.Point;

import java.util.ArrayList;
import java.util.List;

public class PolyLineGeometry extends Geometry {
    @SerializedName("lineWidth")
    private double lineWidth;

    @SerializedName("points")
    private List<Point> points = new ArrayList<>();

    public PolyLineGeometry() {
        setType(GeometryType.Polyline.toString());
    }

    public double getLineWidth() {
        return this.lineWidth;
    }

    public List<Point> getPoints() {
        return this.points;
    }

    public void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setPoints(List<Point> points) {
        // Copies the list, unlike PolyLineAnnotation.setPoints, so the caller's later edits don't
        // show here; a null argument throws.
        this.points = new ArrayList<>(points);
    }
}

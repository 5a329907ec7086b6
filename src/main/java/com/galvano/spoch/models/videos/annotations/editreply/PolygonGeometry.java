/*
 * Geometry for a polygon in a reply item, holding a width and a vertex list that starts empty. The
 * constructor stamps the PolygonGeom type, and no three-vertex minimum is applied here.
 */
package com.galvano.spoch.models.videos.annotations.editreply;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.common.Point;

import java.util.ArrayList;
import java.util.List;

public class PolygonGeometry extends Geometry {
    @SerializedName("lineWidth")
    private double lineWidth;

    @SerializedName("points")
    private List<Point> points = new ArrayList<>();

    public PolygonGeometry() {
        setType(GeometryType.Polygon.toString());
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
        // Copies the list, unlike PolygonAnnotation.setPoints, so the caller's later edits don't
        // show here; a null argument throws.
        this.points = new ArrayList<>(points);
    }
}

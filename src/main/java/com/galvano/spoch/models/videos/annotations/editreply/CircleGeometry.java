/*
 * Geometry for a circle in a reply item, given by a center, a second point named passPoint and a
 * line width. The constructor defaults the width to 1 and stamps the CircleGeom type.
 */
package com.galvano.spoch.models.videos.annotations.editreply;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.common.Point;

public class CircleGeometry extends Geometry {
    @SerializedName("center")
    private Point center;

    @SerializedName("lineWidth")
    private double lineWidth;

    @SerializedName("passPoint")
    private Point passPoint;

    /**
     * Both points stay null until their setters run, since only the width and type get defaults.
     */
    public CircleGeometry() {
        this.lineWidth = 1.0d;
        setType(GeometryType.Circle.toString());
    }

    public Point getCenter() {
        return this.center;
    }

    public double getLineWidth() {
        return this.lineWidth;
    }

    public Point getPassPoint() {
        return this.passPoint;
    }

    public void setCenter(Point center) {
        this.center = center;
    }

    public void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setPassPoint(Point passPoint) {
        this.passPoint = passPoint;
    }
}

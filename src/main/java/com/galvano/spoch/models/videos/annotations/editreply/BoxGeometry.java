/*
 * Geometry for a box in a reply item, defined by two points and a line width. The constructor
 * defaults the width to 1 and stamps the BoxGeom type, and both points stay null until set.
 */
package com.galvano.spoch.models.videos.annotations.editreply;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.common.Point;

public class BoxGeometry extends Geometry {
    @SerializedName("lineWidth")
    private double lineWidth;

    /**
     * point0 and point1 are stored as given, with no ordering between them imposed here.
     */
    @SerializedName("point0")
    private Point point0;

    @SerializedName("point1")
    private Point point1;

    public BoxGeometry() {
        this.lineWidth = 1.0d;
        setType(GeometryType.Box.toString());
    }

    public double getLineWidth() {
        return this.lineWidth;
    }

    public Point getPoint0() {
        return this.point0;
    }

    public Point getPoint1() {
        return this.point1;
    }

    public void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setPoint0(Point point0) {
        this.point0 = point0;
    }

    public void setPoint1(Point point1) {
        this.point1 = point1;
    }
}

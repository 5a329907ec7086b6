/*
 * Holds one point as a geometry, serialized under "point"; the constructor sets the type string
 * from GeometryType.Point, so callers never set it themselves.
 */
package com.galvano.spoch.models.videos.annotations.editreply;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.common.Point;

public class PointGeometry extends Geometry {
    @SerializedName("point")
    private Point point;

    public PointGeometry() {
        setType(GeometryType.Point.toString());
    }

    public Point getPoint() {
        return this.point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }
}

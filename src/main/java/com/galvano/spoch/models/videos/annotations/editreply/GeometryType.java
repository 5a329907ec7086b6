/*
 * Geometry kinds, each with the type text stamped into Geometry.type, plus a case-insensitive
 * membership test and the list of kinds that count as drawings.
 */
package com.galvano.spoch.models.videos.annotations.editreply;

import java.io.Serializable;

public enum GeometryType implements Serializable {
    Line("LineGeom"),
    Circle("CircleGeom"),
    Point("PointGeom"),
    Box("BoxGeom"),
    Polyline("PolylineGeom"),
    Ellipse("EllipseGeom"),
    Polygon("PolygonGeom"),
    BezierCurve("BezierCurveGeom"),
    Unknown("unknown");

    private final String value;

    GeometryType(String value) {
        this.value = value;
    }

    /**
     * Compares ignoring case, so "lineGEOM" returns true and null returns false.
     */
    public static boolean contains(String name) {
        for (GeometryType geometryType : values()) {
            if (geometryType.value.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new array on each call holding every kind except Unknown; BezierCurve comes before
     * Polyline here, which differs from the declaration order.
     */
    public static GeometryType[] drawingTypes() {
        return new GeometryType[]{Line, Circle, Point, Box, BezierCurve, Polyline, Ellipse, Polygon};
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}

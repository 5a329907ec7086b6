package com.galvano.spoch.views.shapes.geom;

import android.graphics.PointF;

import java.io.Serializable;

/**
 * Mutable 2D point with public double fields. plus, minus, scale and normalize return new points
 * and leave the receiver unchanged.
 */
public class Point2d implements Serializable {

    public double x = 0.0;
    public double y = 0.0;

    public Point2d(Point2d p) {
        x = p.x;
        y = p.y;
    }

    public Point2d(double xVal, double yVal) {
        x = xVal;
        y = yVal;
    }

    public Point2d() {
    }

    public Point2d(PointF pointF) {
        x = pointF.x;
        y = pointF.y;
    }

    public final Point2d plus(Point2d p) {
        return new Point2d(x + p.x, y + p.y);
    }

    public final Point2d minus(Point2d p) {
        return new Point2d(x - p.x, y - p.y);
    }

    public final double length() {
       return (Math.sqrt((x * x) + (y * y)));
    }

    public final Point2d normalize() {
        double l = length();
        // A zero-length point divides 0 by 0, so both coordinates become NaN.
        return new Point2d((x / l), (y / l));
    }

    public final Point2d scale(double c) {
        return new Point2d((x * c), (y * c));
    }

    public final double distanceTo(Point2d p) {
        return minus(p).length();
    }
}

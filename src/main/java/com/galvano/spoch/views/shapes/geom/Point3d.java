package com.galvano.spoch.views.shapes.geom;

import java.io.Serializable;

/**
 * Plain 3D value holder with public fields; Line2d uses it to compute a cross product.
 */
public class Point3d implements Serializable {
    public double x = 0.0;
    public double y = 0.0;
    public double z = 0.0;

    public Point3d() {
    }

    public Point3d(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Point3d(Point3d other) {
        x = other.x;
        y = other.y;
        z = other.z;
    }
}

/*
 * Holds a 2D coordinate with boxed x and y values that start at zero.
 */
package com.galvano.spoch.models.common;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class Point extends BaseModel
{

    @SerializedName("x")
    private Double x;

    @SerializedName("y")
    private Double y;

    public Point() {
        x = 0d;
        y = 0d;
        this.x = x;
        this.y = y;
    }

    /**
     * Non-finite inputs are dropped and leave that axis at zero: new Point(Double.NaN, 2.5) gives
     * (0, 2.5). The setters apply no such filter.
     */
    public Point(double x, double y) {
        this.x = 0d;
        this.y = 0d;
        if (!Double.isNaN(x) && (x != Double.POSITIVE_INFINITY) && (x != Double.NEGATIVE_INFINITY)) {
            this.x = x;
        }
        if (!Double.isNaN(y) && (y != Double.POSITIVE_INFINITY) && (y != Double.NEGATIVE_INFINITY)) {
            this.y = y;
        }
    }

    @Override
    public Point clone() {
        Point localPoint = new Point();
        localPoint.x = this.x;
        localPoint.y = this.y;
        return localPoint;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    /**
     * Checks for null fields, which getX and getY would fail on while unboxing.
     */
    public boolean isValid() {
        return (this.x != null) && (this.y != null);
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }
}

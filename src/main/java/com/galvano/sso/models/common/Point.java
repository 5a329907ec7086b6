/*
 * Serializable x/y pair whose fields map to the JSON keys "x" and "y" through Gson; the
 * no-argument constructor gives (0, 0).
 */
package com.galvano.sso.models.common;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.models.BaseModel;

public class Point extends BaseModel {
    @SerializedName("x")
    private Double x;
    @SerializedName("y")
    private Double y;

    public Point() {
        x = 0d;
        y = 0d;
    }

    public Point(double x, double y) {
        // Both coordinates start at 0, so a rejected input still leaves a number in the field.
        this.y = this.x = 0d;
        // Non-finite values keep the default of 0
        if (!Double.isNaN(x)
                && x != Double.POSITIVE_INFINITY
                && x != Double.NEGATIVE_INFINITY)
            this.x = x;
        // Y is checked on its own, so Point(NaN, 2) gives (0, 2).
        if (!Double.isNaN(y)
                && y != Double.POSITIVE_INFINITY
                && y != Double.NEGATIVE_INFINITY)
            this.y = y;
    }
}

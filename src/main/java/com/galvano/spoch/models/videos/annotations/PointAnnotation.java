/*
 * Model for a single-point drawing annotation that carries a point and an integer colour. The
 * constructor stamps the Point annotation type, "point" is added to the parent's required names,
 * and isValid adds no check of its own.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.common.Point;

import java.util.List;

public class PointAnnotation extends DrawAnnotation {
    @SerializedName("color")
    private int color;

    @SerializedName("point")
    private Point point;

    public PointAnnotation() {
        setType(AnnotationType.Point.toString());
    }

    public int getColor() {
        return this.color;
    }

    public Point getPoint() {
        return this.point;
    }

    @Override
    public List<String> getValidModelRequiredProperties() {
        List<String> properties = super.getValidModelRequiredProperties();
        properties.add("point");
        return properties;
    }

    /**
     * Unlike the line and polygon shapes, the point itself is not validated here.
     */
    @Override
    public boolean isValid() {
        return super.isValid();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPoint(Point point) {
        this.point = point;
    }
}

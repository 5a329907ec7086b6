/*
 * Describes a circle drawn over a video from a center and a second point, with a line width that
 * defaults to 1. The property lists extend DrawAnnotation's with center, passPoint and lineWidth.
 * isValid checks both points before the parent check.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.common.Point;

import java.util.Arrays;
import java.util.List;

public class CircleAnnotation extends DrawAnnotation {
    @SerializedName("lineWidth")
    private double lineWidth = 1;

    @SerializedName("center")
    private Point center;

    @SerializedName("passPoint")
    private Point passPoint;

    public CircleAnnotation() {
        setType(AnnotationType.Circle.toString());
    }

    public Point getCenter() {
        return center;
    }

    public double getLineWidth() {
        return lineWidth;
    }

    public Point getPassPoint() {
        return passPoint;
    }

    @Override
    public List<String> getValidModelOptionalProperties() {
        // The parent returns a new list on each call, so appending lineWidth changes nothing
        // shared.
        List<String> properties = super.getValidModelOptionalProperties();
        properties.add("lineWidth");
        return properties;
    }

    @Override
    public List<String> getValidModelRequiredProperties() {
        List<String> properties = super.getValidModelRequiredProperties();
        properties.addAll(Arrays.asList(
                "center",
                "passPoint"));
        return properties;
    }

    @Override
    public boolean isValid(){

        // Both points must be set; they are dereferenced directly, so a missing one throws rather
        // than returning false.
        if (!this.center.isValid())
            return false;

        if (!this.passPoint.isValid())
            return false;

        return super.isValid();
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

/*
 * Describes an ellipse drawn over a video from two points, with a line width that defaults to 1.
 * It adds both points to DrawAnnotation's required properties and lineWidth to its optional ones.
 * isValid checks the points before the parent check.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.common.Point;

import java.util.Arrays;
import java.util.List;

public class EllipseAnnotation extends DrawAnnotation {
    @SerializedName("lineWidth")
    private double lineWidth = 1;

    @SerializedName("point0")
    private Point point0;

    @SerializedName("point1")
    private Point point1;

    public EllipseAnnotation() {
        setType(AnnotationType.Ellipse.toString());
    }

    public double getLineWidth() {
        return lineWidth;
    }

    public Point getPoint0() {
        return point0;
    }

    public Point getPoint1() {
        return point1;
    }

    @Override
    public List<String> getValidModelOptionalProperties() {
        // The parent returns a new list on each call, so adding lineWidth here leaves other
        // shapes' lists untouched.
        List<String> properties = super.getValidModelOptionalProperties();
        properties.add("lineWidth");
        return properties;
    }

    @Override
    public List<String> getValidModelRequiredProperties() {
        List<String> properties = super.getValidModelRequiredProperties();
        properties.addAll(Arrays.asList(
                "point0",
                "point1"));
        return properties;
    }

    @Override
    public boolean isValid(){

        // Both points must be set before validation. Calling isValid on a null point throws
        // instead of returning false.
        if (!this.point0.isValid())
            return false;

        if (!this.point1.isValid())
            return false;

        return super.isValid();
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

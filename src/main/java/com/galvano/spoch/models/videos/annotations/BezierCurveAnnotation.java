/*
 * Describes a curved line drawn over a video, defined by a list of points, a line style and a head
 * style at each end. Its required and optional property lists extend the DrawAnnotation lists with
 * the curve's own fields. isValid rejects unknown styles, invalid points and curves with fewer
 * than three points, then defers to the parent check. The two enums map each style to the text
 * that the string fields store.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.common.Point;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BezierCurveAnnotation extends DrawAnnotation {
    @SerializedName("lineWidth")
    private double lineWidth;

    @SerializedName("points")
    private List<Point> points = new ArrayList<>();

    /**
     * Defaults to the empty text, which is the text of HeadType.None, so a new curve starts with
     * no head at the start and an arrow at the end.
     */
    @SerializedName("startType")
    private String startType = "";

    @SerializedName("endType")
    private String endType = HeadType.textOf(HeadType.Arrow);

    /**
     * Styles are stored as text, not enum values. isValid only rejects the text of Unknown, so any
     * other string passes.
     */
    @SerializedName("lineType")
    private String lineType = LineType.textOf(LineType.Regular);

    @SerializedName("thickness")
    private double thickness;

    public BezierCurveAnnotation() {
        this.setType(AnnotationType.BezierCurve.toString());
    }

    public String getEndType() {
        return endType;
    }

    public String getLineType() {
        return lineType;
    }

    public double getLineWidth() {
        return lineWidth;
    }

    public List<Point> getPoints() {
        return points;
    }

    public String getStartType() {
        return startType;
    }

    public double getThickness() {
        return thickness;
    }

    @Override
    public List<String> getValidModelOptionalProperties() {
        // DrawAnnotation returns a new list on each call, so appending here does not change any
        // shared list.
        List<String> properties = super.getValidModelOptionalProperties();
        properties.add("lineWidth");
        return properties;
    }

    @Override
    public List<String> getValidModelRequiredProperties() {
        List<String> properties = super.getValidModelRequiredProperties();
        properties.addAll(Arrays.asList(
                "points",
                "thickness",
                "lineType",
                "startType",
                "endType"));
        return properties;
    }

    @Override
    public boolean isValid(){

        // Compares text, so a style set to the unknown text makes the curve invalid whichever end
        // it is on.
        if (BezierCurveAnnotation.HeadType.textOf(HeadType.Unknown).equals(this.endType))
            return false;

        if (BezierCurveAnnotation.HeadType.textOf(HeadType.Unknown).equals(this.startType))
            return false;

        if (BezierCurveAnnotation.LineType.textOf(LineType.Unknown).equals(this.lineType))
            return false;

        // Each point must pass its own check. An empty list passes this loop and then fails the
        // size test below.
        for (Point point : points) {
            if (!point.isValid())
                return false;
        }

        // A curve needs at least three points: two valid points still return false.
        if (this.points.size() < 3)
            return false;

        return super.isValid();
    }

    public void setEndType(String endType) {
        this.endType = endType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }

    public void setThickness(double thickness) {
        this.thickness = thickness;
    }

    /**
     * textOf, getText and toString all return the same text, which is the form the string fields
     * hold.
     */
    public enum LineType implements Serializable {
        Regular("regular"),
        Dashed("dashed"),
        Wave("wave"),
        Unknown("unknown");

        private final String text;

        LineType(String s) {
            text = s;
        }

        public static String textOf(LineType lineType){
            return lineType.text;
        }

        public String getText() {
            return text;
        }

        @Override
        public String toString(){
            return text;
        }
    }

    public enum HeadType implements Serializable {
        Arrow("arrow"),
        /**
         * None maps to the empty text, which matches the default startType.
         */
        None(""),
        Unknown("unknown");

        private final String text;

        HeadType(String s) {
            text = s;
        }

        public static String textOf(HeadType headType){
            return headType.text;
        }

        public String getText() {
            return text;
        }

        @Override
        public String toString(){
            return text;
        }
    }
}

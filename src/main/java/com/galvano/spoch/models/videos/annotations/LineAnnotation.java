/*
 * Model for a straight-line drawing annotation, read and written by Gson under the names in
 * @SerializedName, holding two end points, a head style for each end, a line style and a width.
 * The constructor fills in defaults and stamps the Line annotation type. The property-list
 * overrides extend the parent's lists of field names. isValid rejects any "unknown" style text or
 * invalid end point before deferring to the parent check. The two nested enums supply the texts
 * those string fields are compared against.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.common.Point;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class LineAnnotation extends DrawAnnotation {
    @SerializedName("end")
    private Point end;

    /**
     * Head style at the end point, kept as raw text rather than as the enum; isValid rejects only
     * the exact text "unknown".
     */
    @SerializedName("endType")
    private String endType;

    @SerializedName("lineType")
    private String lineType;

    @SerializedName("lineWidth")
    private double lineWidth;

    @SerializedName("start")
    private Point start;

    @SerializedName("startType")
    private String startType;

    /**
     * Defaults are a width of 1, empty head styles and the "regular" line style, and setType
     * records the Line annotation type so callers never have to set it.
     */
    public LineAnnotation() {
        this.lineWidth = 1.0f;
        this.startType = "";
        this.endType = "";
        this.lineType = LineType.Regular.getText();
        setType(AnnotationType.Line.toString());
    }

    public Point getEnd() {
        return this.end;
    }

    public String getEndType() {
        return this.endType;
    }

    public String getLineType() {
        return this.lineType;
    }

    public double getLineWidth() {
        return this.lineWidth;
    }

    public Point getStart() {
        return this.start;
    }

    public String getStartType() {
        return this.startType;
    }

    @Override
    public List<String> getValidModelOptionalProperties() {
        // Takes the parent's optional names and appends lineWidth, so callers get both sets in one
        // list.
        List<String> properties = super.getValidModelOptionalProperties();
        properties.add("lineWidth");
        return properties;
    }

    @Override
    public List<String> getValidModelRequiredProperties() {
        List<String> properties = super.getValidModelRequiredProperties();
        // Appends this shape's six required names after the parent's names.
        properties.addAll(Arrays.asList("start", "lineType", "thickness", "startType", "endType", "end"));
        return properties;
    }

    @Override
    public boolean isValid() {
        // Comparisons are exact and case-sensitive, so a head style of "Unknown" passes while
        // "unknown" fails; the empty default also passes.
        if (LineAnnotationHeadType.textOf(LineAnnotationHeadType.Unknown).equals(this.endType)) {
            return false;
        }
        if (LineAnnotationHeadType.textOf(LineAnnotationHeadType.Unknown).equals(this.startType)) {
            return false;
        }
        if (LineType.Unknown.text.equals(this.lineType)) {
            return false;
        }
        // The end points are checked only after the three style texts, and the parent check runs
        // last, so the first failure returns false at once.
        if (!this.start.isValid()) {
            return false;
        }
        if (!this.end.isValid()) {
            return false;
        }
        return super.isValid();
    }

    public void setEnd(Point end) {
        this.end = end;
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

    public void setStart(Point start) {
        this.start = start;
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }

    /**
     * Head styles for either end of a line; textOf and getText return the same text.
     */
    public enum LineAnnotationHeadType implements Serializable {
        Arrow("arrow"),
        None(""),
        Unknown("unknown");

        private final String text;

        LineAnnotationHeadType(String text) {
            this.text = text;
        }

        public static String textOf(LineAnnotationHeadType type) {
            return type.getText();
        }

        public String getText() {
            return this.text;
        }

        @Override
        public String toString() {
            return this.text;
        }
    }

    /**
     * Line styles; isValid reads the text field directly rather than through getText.
     */
    public enum LineType implements Serializable {
        Regular("regular"),
        Dashed("dashed"),
        Wave("wave"),
        Unknown("unknown");

        protected final String text;

        LineType(String text) {
            this.text = text;
        }

        public String getText() {
            return this.text;
        }

        @Override
        public String toString() {
            return this.text;
        }
    }
}

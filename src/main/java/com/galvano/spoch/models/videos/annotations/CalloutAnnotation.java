/*
 * Describes a text box drawn over a video, placed by its top-left corner and pointing at an anchor
 * point, with a fill color and an integer color. Unlike the other shapes, it replaces the parent's
 * property lists completely: it requires fillColor, text, topLeft and anchor, where DrawAnnotation
 * requires strokeColor. isValid requires text of 1 to 1000 characters before the parent check.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.common.Point;
import com.galvano.spoch.models.videos.RGBAColor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalloutAnnotation extends DrawAnnotation {

    @SerializedName("anchor")
    private Point anchor;

    @SerializedName("color")
    private int color;

    @SerializedName("fillColor")
    private RGBAColor fillColor;

    @SerializedName("text")
    private String text;

    @SerializedName("topLeft")
    private Point topLeft;

    public CalloutAnnotation() {
        this.setType(AnnotationType.Callout.toString());
    }

    /**
     * Copies the text and the id, and makes deep copies of both points and the fill color. The
     * integer color, strokeColor and the other inherited fields keep the values a new callout
     * starts with.
     */
    @Override
    public CalloutAnnotation clone() {
        CalloutAnnotation copy = new CalloutAnnotation();
        if (this.text != null)
            copy.text = this.text;
        if (this.topLeft != null)
            copy.topLeft = this.topLeft.clone();
        if (this.anchor != null)
            copy.anchor = this.anchor.clone();
        if (this.fillColor != null)
            copy.fillColor = this.fillColor.clone();
        if (this.id != null)
            copy.id = this.id;

        return copy;
    }

    public Point getAnchor() {
        return anchor;
    }

    public int getColor() {
        return color;
    }

    public RGBAColor getFillColor() {
        return fillColor;
    }

    public String getText() {
        return text;
    }

    public Point getTopLeft() {
        return topLeft;
    }

    @Override
    public List<String> getValidModelOptionalProperties() {
        return new ArrayList<>(Arrays.asList("createdFor", "version"));
    }

    @Override
    public List<String> getValidModelRequiredProperties() {
        // strokeColor is not in this list, so a callout's required properties do not include a
        // stroke color.
        return new ArrayList<>(Arrays.asList("id", "lifeTime", "canvasId", "actions", "links", "type", "fillColor", "text", "topLeft", "anchor", "created"));
    }

    @Override
    public boolean isValid() {
        // Null and empty text both fail. A 1000-character text passes and a 1001-character text
        // fails.
        if (Strings.isNullOrEmpty(this.text))
            return false;

        if (this.text.length() > 1000)
            return false;

        return super.isValid();
    }

    public void setAnchor(Point anchor) {
        this.anchor = anchor;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFillColor(RGBAColor fillColor) {
        this.fillColor = fillColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTopLeft(Point topLeft) {
        this.topLeft = topLeft;
    }

}

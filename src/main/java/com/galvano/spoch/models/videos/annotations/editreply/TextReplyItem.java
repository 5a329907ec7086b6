/*
 * Reply item for text; it adds to AnnotationReplyItem the text itself and a fill colour, both null
 * until set.
 */
package com.galvano.spoch.models.videos.annotations.editreply;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.videos.RGBAColor;

public class TextReplyItem extends AnnotationReplyItem {
    @SerializedName("fillColor")
    protected RGBAColor fillColor;

    @SerializedName("text")
    protected String text;

    public RGBAColor getFillColor() {
        return this.fillColor;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Stored as given, and no check here ties the colour to the text.
     */
    public void setFillColor(RGBAColor fillColor) {
        this.fillColor = fillColor;
    }

    public void setText(String text) {
        this.text = text;
    }
}

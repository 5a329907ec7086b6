/*
 * Text reply item whose type is always Text, carrying a fill color and text that Gson writes as
 * "fillColor" and "text". It is filled either through the setters or from a callout annotation.
 */
package com.galvano.spoch.models.videos.annotations.editreply.request;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.videos.RGBAColor;
import com.galvano.spoch.models.videos.annotations.CalloutAnnotation;
import com.galvano.spoch.models.videos.annotations.editreply.AnnotationReplyItemType;

public class PostTextReply extends PostAnnotationReplyItem {

    @SerializedName("fillColor")
    protected RGBAColor fillColor;

    @SerializedName("text")
    protected String text;

    public PostTextReply() {
        super(AnnotationReplyItemType.Text);
    }

    /**
     * Reads the fill color and text from the callout once, at construction; later changes to the
     * callout are not picked up.
     */
    public PostTextReply(CalloutAnnotation annotation) {
        super(AnnotationReplyItemType.Text);

        fillColor = annotation.getFillColor();
        text = annotation.getText();
    }

    public RGBAColor getFillColor() {
        return fillColor;
    }

    public String getText() {
        return text;
    }

    public void setFillColor(RGBAColor fillColor) {
        this.fillColor = fillColor;
    }

    public void setText(String text) {
        this.text = text;
    }
}

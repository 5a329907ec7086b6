/*
 * Base for shapes drawn over a video; it adds a stroke color to the annotation. Its property
 * methods return a new list on each call, so subclasses can append their own names without
 * affecting one another.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.videos.RGBAColor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrawAnnotation extends Annotation {

    @SerializedName("strokeColor")
    protected RGBAColor strokeColor;

    public RGBAColor getStrokeColor() {
        return strokeColor;
    }

    @Override
    public List<String> getValidModelOptionalProperties() {
        return new ArrayList<>(Arrays.asList("createdFor", "version"));
    }

    @Override
    public List<String> getValidModelRequiredProperties() {
        return new ArrayList<>(Arrays.asList("id", "lifeTime", "canvasId", "actions", "links", "type", "strokeColor", "created"));
    }

    public void setStrokeColor(RGBAColor strokeColor) {
        this.strokeColor = strokeColor;
    }
}

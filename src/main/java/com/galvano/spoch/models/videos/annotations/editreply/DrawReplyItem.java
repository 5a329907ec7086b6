/*
 * Reply item for a drawing; it adds to AnnotationReplyItem a single Geometry, whose subclass
 * carries the shape's own fields.
 */
package com.galvano.spoch.models.videos.annotations.editreply;

import com.google.gson.annotations.SerializedName;

public class DrawReplyItem extends AnnotationReplyItem {
    @SerializedName("geometry")
    protected Geometry geometry;

    public Geometry getGeometry() {
        return this.geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }
}

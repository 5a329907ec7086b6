/*
 * Pairs a geometry with the Drawing item type: the type goes to the parent constructor, and the
 * geometry, stored as given, is serialized under "geometry".
 */
package com.galvano.spoch.models.videos.annotations.editreply.request;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.videos.annotations.editreply.AnnotationReplyItemType;
import com.galvano.spoch.models.videos.annotations.editreply.Geometry;

/**
 * A drawing reply item to post: its geometry.
 */
public class PostGeometryReply extends PostAnnotationReplyItem {

    @SerializedName("geometry")
    protected Geometry geometry;

    public PostGeometryReply(Geometry geometry) {
        super(AnnotationReplyItemType.Drawing);
        this.geometry = geometry;
    }
}

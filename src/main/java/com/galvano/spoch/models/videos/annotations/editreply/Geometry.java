/*
 * Base for the shape geometries in reply items, holding the fields they share: an id, a creation
 * time, a stroke colour and a type string. Each subclass constructor in this package calls setType
 * with its own GeometryType text, which replaces the "unknown" default that a bare Geometry keeps.
 */
package com.galvano.spoch.models.videos.annotations.editreply;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.videos.RGBAColor;

import java.util.Date;

public class Geometry extends BaseModel {
    @SerializedName("created")
    protected Date created;

    @SerializedName("id")
    protected String id;

    @SerializedName("strokeColor")
    protected RGBAColor strokeColor;

    /**
     * Plain string rather than the enum, so any text set here or read from data is kept as is.
     */
    @SerializedName("type")
    protected String type = GeometryType.Unknown.toString();

    public Date getCreated() {
        return this.created;
    }

    public String getId() {
        return this.id;
    }

    public RGBAColor getStrokeColor() {
        return this.strokeColor;
    }

    public String getType() {
        return this.type;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStrokeColor(RGBAColor strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setType(String type) {
        this.type = type;
    }
}

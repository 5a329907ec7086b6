/*
 * Gson-mapped settings for a sync selection flag, an overlay alpha and an overlay on/off flag,
 * plus links. getRequest copies the three settings into a MultiStatusRequest and leaves links out.
 * The boxed fields stay null when their keys are absent.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class MultiStatus extends BaseModel {

    @SerializedName("isSyncSelected")
    private Boolean isSyncSelected;

    @SerializedName("links")
    private List<Link> links = new ArrayList<>();

    @SerializedName("overlayAlpha")
    private Integer overlayAlpha;

    @SerializedName("overlayStatus")
    private Boolean overlayStatus;

    public Boolean getIsSyncSelected() {
        return isSyncSelected;
    }

    public List<Link> getLinks() {
        return links;
    }

    public Integer getOverlayAlpha() {
        return overlayAlpha;
    }

    public Boolean getOverlayStatus() {
        return overlayStatus;
    }

    /**
     * Each boxed value is unboxed into a primitive request field, so a null isSyncSelected,
     * overlayAlpha or overlayStatus throws NullPointerException here; all three must be set before
     * calling.
     */
    public MultiStatusRequest getRequest() {
        MultiStatusRequest multiStatusRequest = new MultiStatusRequest();

        multiStatusRequest.overlayAlpha = overlayAlpha;
        multiStatusRequest.overlayStatus = overlayStatus;
        multiStatusRequest.isSyncSelected = isSyncSelected;

        return multiStatusRequest;
    }

    public void setIsSyncSelected(Boolean isSyncSelected) {
        this.isSyncSelected = isSyncSelected;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setOverlayAlpha(Integer overlayAlpha) {
        this.overlayAlpha = overlayAlpha;
    }

    public void setOverlayStatus(Boolean overlayStatus) {
        this.overlayStatus = overlayStatus;
    }
}

/*
 * Holds the server's report on an uploaded resource: overall, conversion and extraction progress
 * with their statuses, an error code, a tracker id, the resource URL and related links. Gson fills
 * it through the field annotations. toJson rebuilds most of these fields as an org.json object and
 * uses Gson only to render the link list.
 */
package com.galvano.spoch.models.uploads;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.networks.GsonFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains information regarding the progress of the resource uploaded
 * to the server.
 */
public class UploadTracker extends BaseModel {
    @SerializedName("convertProgress")
    private int convertProgress;
    @SerializedName("convertStatus")
    private String convertStatus;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("extractProgress")
    private int extractProgress;
    @SerializedName("extractStatus")
    private String extractStatus;
    @SerializedName("progress")
    private int progress;
    @SerializedName("resourceUrl")
    private String resourceUrl;
    @SerializedName("status")
    private String status;
    @SerializedName("trackerId")
    private String trackerId;
    /**
     * The list starts empty, but setLinks can replace it with any list, null included.
     */
    @SerializedName("links")
    private List<Link> links = new ArrayList<>();


    public int getConvertProgress() {
        return convertProgress;
    }

    public String getConvertStatus() {
        return convertStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public int getExtractProgress() {
        return extractProgress;
    }

    public String getExtractStatus() {
        return extractStatus;
    }

    /**
     * Returns the live list, so changes made through it show up in toJson.
     */
    public List<Link> getLinks() {
        return links;
    }

    public int getProgress() {
        return progress;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getTrackerId() {
        return trackerId;
    }

    public void setConvertProgress(int convertProgress) {
        this.convertProgress = convertProgress;
    }

    public void setConvertStatus(String convertStatus) {
        this.convertStatus = convertStatus;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setExtractProgress(int extractProgress) {
        this.extractProgress = extractProgress;
    }

    public void setExtractStatus(String extractStatus) {
        this.extractStatus = extractStatus;
    }

    /**
     * Stores the caller's list itself rather than a copy.
     */
    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrackerId(String trackerId) {
        this.trackerId = trackerId;
    }

    public JSONObject toJson() throws JSONException {
        // This Gson instance is used only to turn links into JSON text.
        final Gson gson = GsonFactory.createGson();
        JSONObject finalObj = new JSONObject();
        finalObj.put("convertProgress", convertProgress);
        finalObj.put("extractProgress", extractProgress);
        // org.json drops a key whose value is null, so unset status strings are left out of the
        // result rather than written as null.
        finalObj.put("extractStatus", extractStatus);
        finalObj.put("convertStatus", convertStatus);
        finalObj.put("status", status);
        finalObj.put("progress", progress);
        finalObj.put("trackerId", trackerId);
        finalObj.put("resourceUrl", resourceUrl);
        // Links go through Gson text and back into a JSONArray so their names follow Gson's
        // mapping of Link. A null list serializes as null, which JSONArray cannot parse, so toJson
        // then throws JSONException.
        finalObj.put("links", new JSONArray(gson.toJson(links)));
        return finalObj;
    }
}

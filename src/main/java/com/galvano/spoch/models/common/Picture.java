package com.galvano.spoch.models.common;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture resource: its image url and its links (the "self" link among them).
 */
public class Picture extends BaseModel {

    @SerializedName("url")
    private String url;

    @SerializedName("links")
    private List<Link> links = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The url to load the image from.
     */
    public String getImageUrl() {
        return url;
    }

    public List<Link> getLinks() {
        return links;
    }
}

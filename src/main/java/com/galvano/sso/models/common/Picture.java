package com.galvano.sso.models.common;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture of a user, team or group: its image URL and the links of the picture resource.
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

    public List<Link> getLinks() {
        return links;
    }
}

package com.galvano.spoch.models.common;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

/**
 * A hypermedia link of a resource: rel names the action or relation, href is the URL to call.
 */
public class Link extends BaseModel {

    @SerializedName("rel")
    private String rel;

    @SerializedName("href")
    private String href;

    public String getRel() {
        return rel;
    }

    public String getHref() {
        return href;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }

    public void setHref(String href) {
        this.href = href;
    }
}

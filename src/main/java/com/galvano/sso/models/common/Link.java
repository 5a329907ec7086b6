package com.galvano.sso.models.common;

import com.google.gson.annotations.SerializedName;
import com.galvano.sso.models.BaseModel;

/**
 * A hypermedia link of a server resource, serialized by Gson under the keys "rel" and "href".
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
}

/*
 * Response body listing tutorial entries as plain strings, together with a list of Link objects
 * returned alongside them.
 */
package com.galvano.spoch.models.response;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.List;

public class GetTutorialsResponse extends BaseModel {

    @SerializedName("items")
    public List<String> items;

    @SerializedName("links")
    public List<Link> links;
}

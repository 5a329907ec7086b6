/*
 * Thread search request with a query text and a skip count that defaults to 0 because it is a
 * primitive int.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

public class SearchThreadRequest extends BaseModel {

    @SerializedName("query")
    public String query;
    @SerializedName("skip")
    public int skip;
}

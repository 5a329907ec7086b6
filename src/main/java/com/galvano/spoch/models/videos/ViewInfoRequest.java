/*
 * Outgoing body that ViewInfo.getViewInfoRequest fills: a list of ViewRequest objects plus an
 * empty MultiStatusRequest.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.List;

public class ViewInfoRequest extends BaseModel
{
    @SerializedName("multiStatus")
    public MultiStatusRequest multiStatus;

    @SerializedName("views")
    public List<ViewRequest> views;
}

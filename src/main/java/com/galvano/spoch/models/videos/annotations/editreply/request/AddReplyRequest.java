/*
 * Request body with a list of reply items and a lifetime time frame, which Gson writes as "items"
 * and "lifeTime".
 */
package com.galvano.spoch.models.videos.annotations.editreply.request;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.videos.TimeFrame;

import java.util.ArrayList;
import java.util.List;

public class AddReplyRequest extends BaseModel  {

    @SerializedName("items")
    protected List<PostAnnotationReplyItem> items;

    @SerializedName("lifeTime")
    protected TimeFrame lifeTime;

    public List<PostAnnotationReplyItem> getItems() {
        return items;
    }

    public TimeFrame getLifeTime() {
        return lifeTime;
    }

    /**
     * Stores a copy of the list, so later edits to the caller's list are not sent; passing null
     * throws NullPointerException.
     */
    public void setItems(List<PostAnnotationReplyItem> items) {
        this.items = new ArrayList<>(items);
    }

    public void setLifeTime(TimeFrame lifeTime) {
        this.lifeTime = lifeTime;
    }
}

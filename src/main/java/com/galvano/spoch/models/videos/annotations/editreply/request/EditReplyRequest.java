/*
 * Request body with only a list of reply items, which Gson writes as "items".
 */
package com.galvano.spoch.models.videos.annotations.editreply.request;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class EditReplyRequest extends BaseModel  {

    @SerializedName("items")
    protected List<PostAnnotationReplyItem> items;

    public List<PostAnnotationReplyItem> getItems() {
        return items;
    }

    /**
     * Copies the list into a new ArrayList; passing null throws NullPointerException.
     */
    public void setItems(List<PostAnnotationReplyItem> items) {
        this.items = new ArrayList<>(items);
    }
}

package com.galvano.spoch.models.common;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A collection of thumbnails (or images) of a video, comment or media.
 */
public class Thumbnails extends BaseModel {

    @SerializedName("items")
    private List<Thumbnail> items = new ArrayList<>();

    public List<Thumbnail> getItems() {
        return items;
    }

    public void setItems(List<Thumbnail> items) {
        this.items = items;
    }
}

/*
 * Holds the per-chunk upload targets that Gson reads from the items array, each an index with a
 * put URL; the getter and setter pass the list reference through.
 */
package com.galvano.spoch.models.uploads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.List;

/**
 * Contains all upload urls of each chunk.
 */
public class ChunkUploadLinks extends BaseModel {
    @SerializedName("items")
    private List<UploadChunk> items;

    public List<UploadChunk> getItems() {
        return items;
    }

    public void setItems(List<UploadChunk> items) {
        this.items = items;
    }
}

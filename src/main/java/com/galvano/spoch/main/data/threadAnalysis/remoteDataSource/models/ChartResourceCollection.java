/*
 * Top-level thread-analysis response: the list of charts plus matched thread ids and threads.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ChartResourceCollection extends BaseModel {
    @SerializedName("items")
    private List<ChartResource> items;

    @SerializedName("matchedThreadIds")
    private List<String> matchedThreadIds;

    @SerializedName("threads")
    private List<com.galvano.spoch.models.threads.Thread> threads;

    /**
     * If Gson builds this through the no-arg constructor and the JSON lacks "items", getItems()
     * returns an empty list rather than null.
     */
    public ChartResourceCollection() {
        items = new ArrayList<>();
    }

    public final List<ChartResource> getItems() {
        return items;
    }
}

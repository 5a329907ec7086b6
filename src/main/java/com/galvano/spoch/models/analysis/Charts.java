/*
 * Holds the charts parsed from items, plus matched thread IDs and threads. items starts as an
 * empty list, so it is non-null unless the JSON or setItems supplies null.
 */
package com.galvano.spoch.models.analysis;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class Charts extends BaseModel {
    @SerializedName("items")
    private List<Chart> items = new ArrayList<>();

    @SerializedName("matchedThreadIds")
    private List<String> matchedThreadIds;

    @SerializedName("threads")
    private List<com.galvano.spoch.models.threads.Thread> threads;

    public List<Chart> getItems() {
        return items;
    }

    public void setItems(List<Chart> items) {
        this.items = items;
    }
}

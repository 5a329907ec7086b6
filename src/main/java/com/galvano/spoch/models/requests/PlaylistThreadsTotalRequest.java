/*
 * Request body listing playlist items, built from a PlaylistThreadsTotal by keeping each item's
 * thread id and giving it a default time range.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.threads.PlaylistContentItem;
import com.galvano.spoch.models.threads.PlaylistThreadsTotal;

import java.util.ArrayList;
import java.util.List;

public class PlaylistThreadsTotalRequest extends BaseModel {

    @SerializedName("items")
    private final List<PlaylistContentItemRequest> items = new ArrayList<>();

    public PlaylistThreadsTotalRequest(PlaylistThreadsTotal threadsTotal) {
        // A null total leaves the list empty.
        if (threadsTotal != null) {
            for (PlaylistContentItem item : threadsTotal.getItems()) {
                items.add(new PlaylistContentItemRequest(item.getThreadId()));
            }
        }
    }

    /**
     * Returns the live list, so changes made by callers affect what is sent.
     */
    public List<PlaylistContentItemRequest> getItems() {
        return items;
    }

    public void setItems(List<PlaylistContentItemRequest> items) {
        if (items != null) {
            // Copying first keeps setItems(getItems()) working, since clearing the shared list
            // would otherwise empty the source before addAll; null input changes nothing.
            List<PlaylistContentItemRequest> copy = new ArrayList<>(items);
            this.items.clear();
            this.items.addAll(copy);
        }
    }
}

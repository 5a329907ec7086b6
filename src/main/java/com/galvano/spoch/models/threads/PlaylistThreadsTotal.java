/*
 * Holds a playlist's entries and the total count reported with them. The entry list is final and
 * refilled in place, and entries whose thread and threadId are both null are purged whenever the
 * list is set or read; total is never recomputed from the entries.
 */
package com.galvano.spoch.models.threads;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlaylistThreadsTotal extends BaseModel {
    @SerializedName("total")
    private int total = 0;

    @SerializedName("items")
    private final List<PlaylistContentItem> items;

    public PlaylistThreadsTotal() {
        this.items = new ArrayList<>();
    }

    /**
     * Null threads are skipped and each other thread is wrapped as an entry, so every thread must
     * meet PlaylistContentItem's video-content requirement; total stays 0.
     */
    public PlaylistThreadsTotal(List<Thread> items) {
        this.items = new ArrayList<>();
        if (items != null) {
            for (Thread thread : items) {
                if (thread != null) {
                    this.items.add(new PlaylistContentItem(thread));
                }
            }
        }
    }

    private void eliminateRemovedItem() {
        Iterator<PlaylistContentItem> it = this.items.iterator();
        while (it.hasNext()) {
            PlaylistContentItem item = it.next();
            if (item.getThread() == null && item.getThreadId() == null) {
                it.remove();
            }
        }
    }

    public List<PlaylistContentItem> getItems() {
        eliminateRemovedItem();
        return items;
    }


    public int getTotal() {
        return total;
    }

    public void setItems(List<PlaylistContentItem> items) {
        if (items != null) {
            List<PlaylistContentItem> copy = new ArrayList<>(items);
            this.items.clear();
            this.items.addAll(copy);
            eliminateRemovedItem();
        }
    }

    public void setTotal(int total) {
        this.total = total;
    }

}

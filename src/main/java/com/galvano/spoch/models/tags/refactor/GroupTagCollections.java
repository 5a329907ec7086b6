/*
 * Wraps an ordered list of GroupTagCollection items.
 */
package com.galvano.spoch.models.tags.refactor;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class GroupTagCollections extends BaseModel {
    @SerializedName("items")
    private List<GroupTagCollection> items;

    public GroupTagCollections(List<GroupTagCollection> items) {
        // Copies the list, so a null argument throws NullPointerException and later changes to the
        // caller's list are not seen; setItems, by contrast, keeps the caller's list itself.
        this.items = new ArrayList<>(items);
    }

    public List<GroupTagCollection> getItems() {
        return this.items;
    }

    public void setItems(List<GroupTagCollection> items) {
        this.items = items;
    }
}

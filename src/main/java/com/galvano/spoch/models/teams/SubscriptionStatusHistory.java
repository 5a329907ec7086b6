/*
 * Wraps the list of subscription status entries under the JSON key items. The list is stored and
 * returned by reference and is null until set or deserialized.
 */
package com.galvano.spoch.models.teams;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.List;

public class SubscriptionStatusHistory extends BaseModel {
    @SerializedName("items")
    private List<SubscriptionStatusItem> items;

    public List<SubscriptionStatusItem> getItems() {
        return items;
    }

    public void setItems(List<SubscriptionStatusItem> items) {
        this.items = items;
    }
}

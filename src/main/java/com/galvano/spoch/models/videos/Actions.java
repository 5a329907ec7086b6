/*
 * Gson-mapped list of Action entries under "items", with a boxed "totals" count that stays null
 * when absent. items starts as an empty list, so getItems returns a list on a new instance until
 * null is assigned.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class Actions extends BaseModel {

    @SerializedName("items")
    private List<Action> items = new ArrayList<>();

    @SerializedName("totals")
    private Long totals;

    public List<Action> getItems() {
        return items;
    }

    public Long getTotals() {
        return totals;
    }

    public void setItems(List<Action> items) {
        this.items = items;
    }

    public void setTotals(Long totals) {
        this.totals = totals;
    }
}

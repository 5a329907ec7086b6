/*
 * Gson-mapped page of roles with its links, offering a copying constructor, a clone and in-place
 * sorting.
 */
package com.galvano.spoch.models.roles;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Roles extends BaseModel {
    @SerializedName("items")
    public List<Role> items;

    @SerializedName("links")
    public List<Link> links;

    /**
     * Copies both lists, so the caller's lists are not shared; a null argument throws.
     */
    public Roles(List<Role> items, List<Link> links) {
        this.items = new ArrayList<>(items);
        this.links = new ArrayList<>(links);
    }

    @Override
    public Roles clone() {
        try {
            return (Roles) super.clone();
        } catch (CloneNotSupportedException e) {
            return new Roles(items, links);
        }
    }

    /**
     * Sorts items in place by Role's natural order; null or empty lists are left alone.
     */
    public void orderRoles() {
        if (this.items != null && !this.items.isEmpty()) {
            Collections.sort(this.items);
        }
    }
}

/*
 * Serializable list of tag wrappers, specialised by the group, team and user tag collections.
 */
package com.galvano.spoch.models.tags.application;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.tags.refactor.TagBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagInfoCollection<T extends TagBase> implements Serializable{
    @SerializedName("items")
    public List<TagInfoT<T>> items = new ArrayList<>();

    /**
     * Appends each item of other that is not already present as judged by TagInfoT.equals, which
     * compares tag and type only, so uuid and selection are ignored. An item repeated within other
     * is added once, but duplicates already here stay.
     */
    public void concatDistinct(TagInfoCollection<T> other) {

        for (TagInfoT<T> tagInfoT : other.getItems()) {
            if (!items.contains(tagInfoT)) {
                items.add(tagInfoT);
            }
        }
    }

    public List<TagInfoT<T>> getItems() {
        return items;
    }

    /**
     * Unwraps the tags into a new list; a null items list gives an empty result.
     */
    public List<TagBase> getTagBases() {
        List<TagBase> bases = new ArrayList<>();
        if (items != null) {
            for (TagInfoT<T> format : items) {
                bases.add(format.getTag());
            }
        }

        return bases;
    }

    public void setItems(List<TagInfoT<T>> items) {
        this.items = items;
    }
}

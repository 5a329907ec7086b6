/*
 * Wraps ExpandableGroup so a group's child list can be compared with another group's and shortened
 * in place by index.
 */
package com.galvano.spoch.views.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.io.Serializable;
import java.util.List;

public class RemovableExpandableGroup<T extends Parcelable> extends ExpandableGroup<T> implements Serializable {

    public RemovableExpandableGroup(String title, List<T> items) {
        super(title, items);
    }

    public RemovableExpandableGroup(Parcel in) {
        super(in);
    }

    /**
     * Compares sizes first and then the lists' hash codes, so lists of equal size and equal hash
     * count as the same.
     */
    public boolean areContentsTheSame(RemovableExpandableGroup other) {
        if (getItems().size() != other.getItems().size()) return false;

        return getItems().hashCode() == other.getItems().hashCode();
    }

    public void removeChild(int definitiveIndex) {
        getItems().remove(definitiveIndex);
    }
}

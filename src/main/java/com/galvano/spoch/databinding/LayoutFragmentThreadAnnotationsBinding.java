/*
 * Inflates a layout and binds its annotation list, title text and empty-state text to public
 * fields. inflate builds the view tree without attaching it to parent. It then checks three
 * required children by id, in order, and only then creates the binding through the private
 * constructor. If any child is absent, it throws instead of returning a partial binding.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;

public final class LayoutFragmentThreadAnnotationsBinding implements ViewBinding {
    public final RecyclerView annotationsList;
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView emptyText;

    /**
     * labelText is stored as titleText and dateText as emptyText. inflate passes the title and
     * empty views in exactly those positions.
     */
    private LayoutFragmentThreadAnnotationsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView labelText, @NonNull TextView dateText) {
        this.rootView = rootView;
        this.annotationsList = recyclerView;
        this.titleText = labelText;
        this.emptyText = dateText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters, and the caller must add
     * getRoot() to a container itself.
     */
    public static LayoutFragmentThreadAnnotationsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_fragment_thread_annotations, parent, false);
        // id follows the lookup in progress. On failure, the message names the first missing
        // child, and later children are not searched.
        int id = R.id.annotations_list;
        RecyclerView annotationsList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.annotations_list);
        if (annotationsList != null) {
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.title_text);
            if (titleText != null) {
                id = R.id.empty_text;
                TextView emptyText = (TextView) ViewBindings.findChildViewById(root, R.id.empty_text);
                if (emptyText != null) {
                    // The cast assumes the layout's top element is a ConstraintLayout; otherwise
                    // ClassCastException is thrown after all three lookups have passed.
                    return new LayoutFragmentThreadAnnotationsBinding((ConstraintLayout) root, annotationsList, titleText, emptyText);
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

/*
 * Wraps an already inflated tag set details view: bind checks four child views in a fixed order
 * and throws a NullPointerException naming the first missing one. The root and its descendant with
 * ID main are kept as separate ConstraintLayout fields, next to the back image, the thread list
 * and the title.
 */
package com.galvano.spoch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.spoch.R;


public final class LayoutEditVideoTagSetDetailsBinding implements ViewBinding {

    /**
     * Found by ViewBindings.findChildViewById, which searches only below the root, so this is
     * never the root view itself.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView songthreadList;

    @NonNull
    public final AppCompatImageView threadback;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The root parameter is not stored; rootView comes from mainF, and bind passes the same view
     * for both.
     */
    private LayoutEditVideoTagSetDetailsBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout main, @NonNull ConstraintLayout mainF, @NonNull AppCompatImageView threadback, @NonNull RecyclerView songthreadList, @NonNull AppCompatTextView tvTitle) {
        this.main = main;
        this.rootView = mainF;


        this.songthreadList = songthreadList;
        this.threadback = threadback;
        this.tvTitle = tvTitle;

    }


    @NonNull
    public static LayoutEditVideoTagSetDetailsBinding bind(@NonNull View rootView) {
        int i = R.id.main;
        ConstraintLayout main = ViewBindings.findChildViewById(rootView, i);
        if (main != null){
            // Cast after main is found but before the other lookups; a root that is not a
            // ConstraintLayout fails here with a ClassCastException instead of the missing-view
            // message.
            ConstraintLayout mainF = (ConstraintLayout) rootView;
            i = R.id.threadback;
            AppCompatImageView threadback = ViewBindings.findChildViewById(rootView, i);
            if (threadback != null){
                i = R.id.songthreadList;
                RecyclerView songthreadList = ViewBindings.findChildViewById(rootView, i);
                if (songthreadList != null){
                    i = R.id.tvTitle;
                    AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, i);
                    if (tvTitle != null){
                        return new LayoutEditVideoTagSetDetailsBinding(mainF, main, mainF, threadback, songthreadList, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds a layout's views, rooted at a ConstraintLayout, to typed public fields. The static bind
 * method looks up eight required children by id in a fixed order, with one nested null check per
 * view. Only when every lookup succeeds does it call the private constructor, which stores the
 * views. If any lookup fails, bind throws and names the id that failed. getRoot hands back the
 * same root view that bind received.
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


public final class LayoutEditVideoTagTagsetSelectionBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final View divider;
    public final View footerDivider;
    /**
     * Same object as rootView, because bind passes the cast root ConstraintLayout for both the
     * rootView and root parameters.
     */
    public final ConstraintLayout root;
    public final RecyclerView rvList;
    public final AppCompatTextView tvSubTitle;
    public final AppCompatTextView tvTitle;
    public final AppCompatImageView nextImageView;
    public final AppCompatTextView tvEmptyView;
    private final ConstraintLayout rootView;

    /**
     * The parameter order differs from the field order, and bind passes arguments by position.
     * Three of them are AppCompatTextView, so swapping tvTitle, tvSubTitle or tvEmptyView at
     * either end would still compile but bind the wrong views.
     */
    private LayoutEditVideoTagTagsetSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull ConstraintLayout root, @NonNull AppCompatImageView nextImageView, @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvEmptyView, @NonNull View divider, @NonNull View footerDivider) {
        this.rootView = rootView;
        this.container = container;
        this.nextImageView = nextImageView;
        this.tvEmptyView = tvEmptyView;
        this.root = root;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.divider = divider;
        this.footerDivider = footerDivider;
    }

    public static LayoutEditVideoTagTagsetSelectionBinding bind(View rootView) {
        // id always holds the id of the lookup about to run, or of the one that just failed, so
        // the exception at the end names the first missing view. For example, if rv_list is
        // absent, id stays R.id.rv_list and the later ids are never tried.
        int id = R.id.container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
        if (constraintLayout != null) {
            // This cast is unchecked, so rootView must itself be a ConstraintLayout. Otherwise it
            // throws ClassCastException, after the container lookup has already succeeded.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
            id = R.id.next_image_view;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.next_image_view);
            if (appCompatImageView != null) {
                id = R.id.rv_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_list);
                if (recyclerView != null) {
                    id = R.id.tv_title;
                    AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (textView != null) {
                        id = R.id.tv_sub_title;
                        AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
                        if (textView2 != null) {
                            id = R.id.tv_empty_view;
                            AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_empty_view);
                            if (textView3 != null) {
                                id = R.id.divider;
                                View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                                if (divider != null) {
                                    id = R.id.footer_divider;
                                    View footerDivider = ViewBindings.findChildViewById(rootView, R.id.footer_divider);
                                    if (footerDivider != null) {
                                        // constraintLayout2 appears twice, filling both rootView
                                        // and root.
                                        return new LayoutEditVideoTagTagsetSelectionBinding(constraintLayout2, constraintLayout, constraintLayout2, appCompatImageView, recyclerView, textView, textView2, textView3, divider, footerDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, of the form
        // package:id/entry, for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Gives typed access to the views of the tag-selection dialog for a whole video, so callers use
 * fields instead of repeated id lookups. The static inflate builds the layout and finds each
 * required view by id in a fixed order. It wraps three included sub-layouts in their own bindings
 * and passes the results to the private constructor, which stores them in final fields. getRoot
 * then hands back the top-level view. A binding exists only if every required view was found; the
 * one optional view may be null.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.galvano.spoch.R;


/**
 * Built only through inflate, since the constructor is private; one instance matches one inflated
 * view tree.
 */
public final class LayoutTagSelectionByOverallVideoDialogBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout and the value getRoot returns. The caller must attach
     * it to a parent, because inflate does not.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView closeButton;

    /**
     * Can be null: inflate fetches it without a null check, so a layout variant lacking this view
     * gives null here instead of an exception. Test before use.
     */
    @Nullable
    public final ImageView searchIcon;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView moreIcon;

    /**
     * Binding for an included sub-layout, made by handing the include's root view to that
     * binding's bind. The nested views are reached through tagSelectTabs rather than looked up
     * here.
     */
    @NonNull
    public final TagSelectTabsAndRecyclerViewLayoutBinding tagSelectTabs;

    @NonNull
    public final LayoutEditVideoTagSetDetailsBinding tagSetDetails;

    @NonNull
    public final LayoutEditVideoTagTagsetSelectionBinding tagsetSelection;

    @NonNull
    public final TextInputLayout tagInputLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Receives the views inflate found, in lookup order, and assigns them to the matching fields;
     * only inflate calls it.
     */
    private LayoutTagSelectionByOverallVideoDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView headerText, @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout footerLayout,
            @NonNull ConstraintLayout containerLayout, @NonNull ImageView closeButton,
            @Nullable ImageView searchIcon, @NonNull ImageView clearIcon, @NonNull ImageView moreIcon,
            @NonNull TagSelectTabsAndRecyclerViewLayoutBinding tagSelectTabs,
            @NonNull LayoutEditVideoTagSetDetailsBinding tagSetDetails,
            @NonNull LayoutEditVideoTagTagsetSelectionBinding tagsetSelection,
            @NonNull TextInputLayout tagInputLayout, @NonNull TextView emptyText,
            @NonNull TextView subtitleText, @NonNull TextView extraText,
            @NonNull AppCompatTextView actionText, @NonNull View topDivider,
            @NonNull View bottomDivider, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.closeButton = closeButton;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.moreIcon = moreIcon;
        this.tagSelectTabs = tagSelectTabs;
        this.tagSetDetails = tagSetDetails;
        this.tagsetSelection = tagsetSelection;
        this.tagInputLayout = tagInputLayout;
        this.emptyText = emptyText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Implements ViewBinding so code that knows only the interface can reach the root; the
     * narrowed return type spares callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the dialog layout and binds it in one step. With attachToRoot false, the parent, if
     * given, only supplies layout parameters, so the caller adds getRoot to a container itself. A
     * missing required view ends in a NullPointerException naming the first one not found.
     */
    public static LayoutTagSelectionByOverallVideoDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_tag_selection_by_overall_video_dialog, parent, false);
        // Set to each id just before its lookup, so after a failed check it still holds the id of
        // the view that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block. Only a run where all required
        // views exist reaches the return inside it, so the code after the block runs solely on
        // failure.
        missingId: {
            id = R.id.header_text_0094;
            // findChildViewById searches the views under root and returns null when none has the
            // id. The generic result is cast to TextView at this assignment, so a view of another
            // type with this id throws ClassCastException.
            TextView headerText = ViewBindings.findChildViewById(root, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.header_layout_00fb;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(root, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.list_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(root, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.tag_list_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(root, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(root, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.footer_layout_0139;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(root, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.image_back;
            ImageView closeButton = ViewBindings.findChildViewById(root, id);
            if (closeButton == null) {
                break missingId;
            }

            // Optional view, may be null
            ImageView searchIcon = ViewBindings.findChildViewById(root, 2131362517);

            id = R.id.thumbnail_icon;
            ImageView clearIcon = ViewBindings.findChildViewById(root, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.image_search;
            ImageView moreIcon = ViewBindings.findChildViewById(root, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.tag_select_tabs;
            // Fetched as a plain View and wrapped only after the null check, so the nested bind is
            // never handed null.
            View tagSelectTabsView = ViewBindings.findChildViewById(root, id);
            if (tagSelectTabsView == null) {
                break missingId;
            }
            TagSelectTabsAndRecyclerViewLayoutBinding tagSelectTabs =
                    TagSelectTabsAndRecyclerViewLayoutBinding.bind(tagSelectTabsView);

            id = R.id.tag_set_details_view_0378;
            View tagSetDetailsView = ViewBindings.findChildViewById(root, id);
            if (tagSetDetailsView == null) {
                break missingId;
            }
            LayoutEditVideoTagSetDetailsBinding tagSetDetails =
                    LayoutEditVideoTagSetDetailsBinding.bind(tagSetDetailsView);

            id = R.id.tagset_selection_view_0379;
            View tagsetSelectionView = ViewBindings.findChildViewById(root, id);
            if (tagsetSelectionView == null) {
                break missingId;
            }
            LayoutEditVideoTagTagsetSelectionBinding tagsetSelection =
                    LayoutEditVideoTagTagsetSelectionBinding.bind(tagsetSelectionView);

            id = R.id.input_layout;
            TextInputLayout tagInputLayout = ViewBindings.findChildViewById(root, id);
            if (tagInputLayout == null) {
                break missingId;
            }

            id = R.id.title_text_06a5;
            TextView emptyText = ViewBindings.findChildViewById(root, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.subtitle_text_06bc;
            TextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.action_text_06c5;
            TextView extraText = ViewBindings.findChildViewById(root, id);
            if (extraText == null) {
                break missingId;
            }

            id = R.id.action_text_06f6;
            AppCompatTextView actionText = ViewBindings.findChildViewById(root, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.divider_070e;
            View topDivider = ViewBindings.findChildViewById(root, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottom_divider_072d;
            View bottomDivider = ViewBindings.findChildViewById(root, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a ConstraintLayout. The
            // same object fills both the first and the last constructor arguments.
            ConstraintLayout rootLayout = (ConstraintLayout) root;

            return new LayoutTagSelectionByOverallVideoDialogBinding(rootLayout,
                    headerText, topLayout, headerLayout, contentLayout, bodyLayout, footerLayout,
                    containerLayout, closeButton, searchIcon, clearIcon, moreIcon, tagSelectTabs,
                    tagSetDetails, tagsetSelection, tagInputLayout, emptyText, subtitleText,
                    extraText, actionText, topDivider, bottomDivider, rootLayout);
        }
        // Reached only through a break. getResourceName turns the saved id into package:type/entry
        // text, so a missing footer_layout, for example, shows up in the message as its
        // id/footer_layout name rather than as a bare number.
        String missingId = root.getResources().getResourceName(id);
        // Fails fast, so no binding with a null in a required field can ever be returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

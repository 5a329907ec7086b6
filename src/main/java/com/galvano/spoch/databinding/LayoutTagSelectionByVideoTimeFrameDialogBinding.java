/*
 * Gives typed access to the views of the time-frame tag-selection dialog layout: start, end and
 * duration texts, range and tab containers, an input field and three included sub-layouts. inflate
 * builds the layout, looks up each required view by id in a fixed order, wraps the includes in
 * their own bindings and hands everything to the private constructor. Two views are optional and
 * may be null. Every other field is non-null once inflate returns.
 */
package com.galvano.spoch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.galvano.spoch.R;


/**
 * Instances come only from inflate because the constructor is private; fields never change after
 * construction.
 */
public final class LayoutTagSelectionByVideoTimeFrameDialogBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout, returned by getRoot. inflate leaves it unattached, so
     * the caller adds it to a parent.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView headerText;

    /**
     * Nullable: inflate fetches this view without a check, so it is null whenever the inflated
     * layout lacks it. Code touching contentLayout must test for null first, unlike footerLayout
     * and the other required containers.
     */
    @Nullable
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout timeFrameLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView moreIcon;

    /**
     * Also optional and fetched without a check. It may be null in a layout variant that leaves it
     * out, so callers must guard every use.
     */
    @Nullable
    public final ImageView playIcon;

    @NonNull
    public final ImageView thumbnailIcon;

    @NonNull
    public final LinearLayout tabsLayout;

    /**
     * Binding for an included sub-layout, produced by handing the include's root view to that
     * binding's bind. Its own views are reached through this object rather than looked up here.
     */
    @NonNull
    public final TagSelectTabsAndRecyclerViewLayoutBinding tagSelectTabs;

    @NonNull
    public final LayoutEditVideoTagSetDetailsBinding tagSetDetails;

    @NonNull
    public final LayoutEditVideoTagTagsetSelectionBinding tagsetSelection;

    @NonNull
    public final ConstraintLayout rangeLayout;

    @NonNull
    public final LinearLayout startLayout;

    /**
     * Typed as LinearLayoutCompat, not LinearLayout like startLayout, so the view behind
     * end_layout must be of that type or a subclass.
     */
    @NonNull
    public final LinearLayoutCompat endLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextInputLayout tagInputLayout;

    /**
     * A Guideline is an invisible ConstraintLayout helper used to position other views. It is held
     * here like any other view but shows nothing itself.
     */
    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Receives the views inflate found, in lookup order, and assigns them to fields. The two
     * nullable parameters line up with the two optional lookups.
     */
    private LayoutTagSelectionByVideoTimeFrameDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView headerText, @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout headerLayout, @Nullable ConstraintLayout contentLayout,
            @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout bodyLayout,
            @NonNull ConstraintLayout timeFrameLayout, @NonNull ConstraintLayout containerLayout,
            @NonNull ImageView closeButton, @NonNull ImageView clearIcon, @NonNull ImageView moreIcon,
            @Nullable ImageView playIcon, @NonNull ImageView thumbnailIcon,
            @NonNull LinearLayout tabsLayout,
            @NonNull TagSelectTabsAndRecyclerViewLayoutBinding tagSelectTabs,
            @NonNull LayoutEditVideoTagSetDetailsBinding tagSetDetails,
            @NonNull LayoutEditVideoTagTagsetSelectionBinding tagsetSelection,
            @NonNull ConstraintLayout rangeLayout, @NonNull LinearLayout startLayout,
            @NonNull LinearLayoutCompat endLayout, @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout listLayout, @NonNull TextView extraText,
            @NonNull TextView startTimeText, @NonNull TextView endTimeText,
            @NonNull TextView durationText, @NonNull TextInputLayout tagInputLayout,
            @NonNull Guideline centerGuideline, @NonNull TextView hintText,
            @NonNull TextView valueText, @NonNull AppCompatTextView actionText,
            @NonNull View topDivider, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.timeFrameLayout = timeFrameLayout;
        this.closeButton = closeButton;
        this.clearIcon = clearIcon;
        this.moreIcon = moreIcon;
        this.playIcon = playIcon;
        this.thumbnailIcon = thumbnailIcon;
        this.tabsLayout = tabsLayout;
        this.tagSelectTabs = tagSelectTabs;
        this.tagSetDetails = tagSetDetails;
        this.tagsetSelection = tagsetSelection;
        this.rangeLayout = rangeLayout;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.bottomLayout = bottomLayout;
        this.listLayout = listLayout;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.durationText = durationText;
        this.tagInputLayout = tagInputLayout;
        this.centerGuideline = centerGuideline;
        this.hintText = hintText;
        this.valueText = valueText;
        this.actionText = actionText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Implements ViewBinding so interface-only code can reach the root; the narrowed return type
     * saves callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the time-frame dialog layout and binds it in one step. Passing false for attachment
     * means a non-null parent only supplies layout parameters. Required views are checked one by
     * one in a fixed order. The first missing one stops the run and is named in a
     * NullPointerException.
     */
    public static LayoutTagSelectionByVideoTimeFrameDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_tag_selection_by_video_time_frame_dialog, parent, false);
        // Updated before each required lookup, so after a failed check it names exactly the view
        // that was missing.
        int id;
        // A break from any null check skips the rest of this labelled block, including the return.
        // Control falls through to the exception below only when a required view is absent.
        missingId: {
            id = R.id.header_text;
            // findChildViewById searches beneath root and returns null when no view has the id.
            // The result is cast to the declared type at this assignment, so a view of another
            // type throws ClassCastException.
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

            // Optional view, may be null
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, 2131362054);

            // Checks resume after the unchecked contentLayout lookup, so footerLayout must be
            // present.
            id = R.id.tag_list_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(root, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(root, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.time_frame_layout;
            ConstraintLayout timeFrameLayout = ViewBindings.findChildViewById(root, id);
            if (timeFrameLayout == null) {
                break missingId;
            }

            id = R.id.footer_layout_0139;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(root, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.close_button_0264;
            ImageView closeButton = ViewBindings.findChildViewById(root, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.clear_icon;
            ImageView clearIcon = ViewBindings.findChildViewById(root, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.image_back;
            ImageView moreIcon = ViewBindings.findChildViewById(root, id);
            if (moreIcon == null) {
                break missingId;
            }

            // Optional view, may be null
            ImageView playIcon = ViewBindings.findChildViewById(root, 2131362517);

            // Checks resume after the unchecked playIcon lookup; a missing thumbnail view still
            // breaks out with its own id.
            id = R.id.thumbnail_icon;
            ImageView thumbnailIcon = ViewBindings.findChildViewById(root, id);
            if (thumbnailIcon == null) {
                break missingId;
            }

            id = R.id.tabs_layout_0359;
            LinearLayout tabsLayout = ViewBindings.findChildViewById(root, id);
            if (tabsLayout == null) {
                break missingId;
            }

            id = R.id.tag_select_tabs;
            // Fetched as a plain View and wrapped only after the null check, so each nested bind
            // receives a real include root, never null.
            View tagSelectTabsView = ViewBindings.findChildViewById(root, id);
            if (tagSelectTabsView == null) {
                break missingId;
            }
            TagSelectTabsAndRecyclerViewLayoutBinding tagSelectTabs =
                    TagSelectTabsAndRecyclerViewLayoutBinding.bind(tagSelectTabsView);

            id = R.id.tag_set_details_view;
            View tagSetDetailsView = ViewBindings.findChildViewById(root, id);
            if (tagSetDetailsView == null) {
                break missingId;
            }
            LayoutEditVideoTagSetDetailsBinding tagSetDetails =
                    LayoutEditVideoTagSetDetailsBinding.bind(tagSetDetailsView);

            id = R.id.tagset_selection_view;
            View tagsetSelectionView = ViewBindings.findChildViewById(root, id);
            if (tagsetSelectionView == null) {
                break missingId;
            }
            LayoutEditVideoTagTagsetSelectionBinding tagsetSelection =
                    LayoutEditVideoTagTagsetSelectionBinding.bind(tagsetSelectionView);

            id = R.id.range_layout;
            ConstraintLayout rangeLayout = ViewBindings.findChildViewById(root, id);
            if (rangeLayout == null) {
                break missingId;
            }

            id = R.id.start_layout;
            LinearLayout startLayout = ViewBindings.findChildViewById(root, id);
            if (startLayout == null) {
                break missingId;
            }

            id = R.id.end_layout;
            // The cast to LinearLayoutCompat happens at this assignment, so a plain LinearLayout
            // carrying this id would throw ClassCastException here rather than break out.
            LinearLayoutCompat endLayout = ViewBindings.findChildViewById(root, id);
            if (endLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout_0564;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(root, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.list_layout_0565;
            LinearLayout listLayout = ViewBindings.findChildViewById(root, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.extra_text;
            TextView extraText = ViewBindings.findChildViewById(root, id);
            if (extraText == null) {
                break missingId;
            }

            id = R.id.start_time_text_062a;
            TextView startTimeText = ViewBindings.findChildViewById(root, id);
            if (startTimeText == null) {
                break missingId;
            }

            id = R.id.end_time_text_062b;
            TextView endTimeText = ViewBindings.findChildViewById(root, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.duration_text_062c;
            TextView durationText = ViewBindings.findChildViewById(root, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.input_layout;
            TextInputLayout tagInputLayout = ViewBindings.findChildViewById(root, id);
            if (tagInputLayout == null) {
                break missingId;
            }

            id = R.id.center_guideline;
            // Looked up like any other required view, so if the layout lacks it, inflate fails
            // here even though the guideline draws nothing.
            Guideline centerGuideline = ViewBindings.findChildViewById(root, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = R.id.hint_text_06ec;
            TextView hintText = ViewBindings.findChildViewById(root, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(root, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.action_text_06f0;
            AppCompatTextView actionText = ViewBindings.findChildViewById(root, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.divider_070e;
            View topDivider = ViewBindings.findChildViewById(root, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(root, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // Reached only when every required view exists. The cast of root to ConstraintLayout
            // throws ClassCastException if the layout's top element has another type. Arguments
            // must follow the constructor's order exactly, since several neighbours share a type
            // and a swap would still compile.
            return new LayoutTagSelectionByVideoTimeFrameDialogBinding((ConstraintLayout) root,
                    headerText, topLayout, headerLayout, contentLayout, footerLayout, bodyLayout,
                    timeFrameLayout, containerLayout, closeButton, clearIcon, moreIcon, playIcon,
                    thumbnailIcon, tabsLayout, tagSelectTabs, tagSetDetails, tagsetSelection,
                    rangeLayout, startLayout, endLayout, bottomLayout, listLayout, extraText,
                    startTimeText, endTimeText, durationText, tagInputLayout, centerGuideline,
                    hintText, valueText, actionText, topDivider, bottomDivider);
        }
        // Runs only after a break. getResourceName converts the saved id into package:type/entry
        // text, so if, say, end_layout is missing, the message carries its id/end_layout name
        // instead of a raw integer.
        String missingId = root.getResources().getResourceName(id);
        // Fails fast, so a caller never receives a binding with null in a field marked non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

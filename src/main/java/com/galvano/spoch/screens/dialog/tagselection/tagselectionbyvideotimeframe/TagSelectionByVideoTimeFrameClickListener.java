/*
 * Turns clicks on the time frame dialog's controls into fragment calls, with the behaviour picked
 * by the integer action fixed when the listener is built. Every branch reads and writes state on
 * the shared fragment rather than keeping its own. The select-all branch reconciles the time
 * frame's tags with the selections held by the member and other-tag adapters, then refreshes the
 * toggle icon and the confirm button. The remaining branches dismiss, confirm, switch tabs, open a
 * popup, load tag sets or reset the layout.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.galvano.spoch.databinding.LayoutTagSelectionByVideoTimeFrameDialogBinding;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue;
import com.galvano.spoch.models.tags.refactor.GroupTag;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.tags.refactor.UserTag;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Dispatches clicks on the time frame dialog's controls by action index.
 */
public final class TagSelectionByVideoTimeFrameClickListener implements View.OnClickListener {

    /**
     * Branch selector for onClick: 0 dismisses, 1 confirms, 2 and 3 switch tabs, 4 and 5 open the
     * popup, 6 toggles select-all, 7 loads tag sets, and any other value resets the layout.
     */
    public final int               action;
    public final TagSelectionByVideoTimeFrameDialogFragment   fragment;
    public TagSelectionByVideoTimeFrameClickListener(final TagSelectionByVideoTimeFrameDialogFragment f, final int actionParam) {
        action = actionParam;
        fragment = f;
    }

    @Override
    public void onClick(final View view) {
        switch (action) {
            case 0:
                fragment.dismiss();
                return;
            case 1:
                fragment.onConfirmSelection();
                return;
            case 2: {
                // The tab index is the view's position among its parent's children, so the third
                // tab gives 2. The parent must be a LinearLayout or the cast throws.
                int index = ((LinearLayout) view.getParent()).indexOfChild(view);
                fragment.updateTabSelection(index);
                this.fragment.updateConfirmEnabled();
                return;
            }
            case 3: {
                int index = ((LinearLayout) view.getParent()).indexOfChild(view);
                fragment.updateTabSelection(index);
                this.fragment.updateConfirmEnabled();
                return;
            }
            case 4: {
                PopupWindow popup = fragment.createPopupWindow();
                // A null popup fails here with NullPointerException instead of inside
                // showAsDropDown.
                Objects.requireNonNull(popup);
                // Anchors below the close button, shifted horizontally by the fragment's computed
                // offset, with no vertical shift.
                popup.showAsDropDown(fragment.getBinding().closeButton, fragment.calculatePopupOffset(), 0);
                return;
            }
            case 5: {
                PopupWindow popup = fragment.createPopupWindow();
                Objects.requireNonNull(popup);
                // Same popup and offset, anchored to the play icon instead.
                popup.showAsDropDown(fragment.getBinding().playIcon, fragment.calculatePopupOffset(), 0);
                return;
            }
            case 6: {
                // Toggle selection of every tag within the current time frame
                boolean wasAllSelected = fragment.getAllSelected();
                // The flag is flipped first, but the branch below uses wasAllSelected. False means
                // every time-frame tag is added, and true means they are all removed.
                fragment.setAllSelected(!wasAllSelected);
                ArrayList tagsInTimeFrame = fragment.getPreviousSetTags();
                Bundle bundle = new Bundle();
                bundle.putString("content_type", "edit video");
                bundle.putString("item_name", "previous tag");
                FirebaseAnalytics.getInstance(view.getContext()).logEvent("view_item", bundle);
                fragment.analyticsLogger.logEventWithProperty(AnalyticsEventType.PlayerSeek, AnalyticsEventProperty.Type,
                        AnalyticsEventValue.SeekStepBack.getValue());
                // Both lists are edited in place and pushed back through setSelectedTags only when
                // something changed.
                ArrayList selectedMemberTags = fragment.getMemberTagsAdapter().getSelectedTagsUnique();
                ArrayList selectedGroupTags = fragment.getOtherTagsAdapter().getSelectedTags();
                if (!wasAllSelected) {
                    boolean memberTagsChanged = false;
                    boolean groupTagsChanged = false;
                    boolean allInTimeFrame = true;
                    // Tags that are neither UserTag nor GroupTag are left untouched.
                    for (TagBase tag : (ArrayList<TagBase>) tagsInTimeFrame) {
                        if (tag instanceof UserTag) {
                            // The contains check keeps a tag from being added twice when it was
                            // already selected by hand.
                            if (!selectedMemberTags.contains(tag)) {
                                selectedMemberTags.add(tag);
                                // Only the adapter of the open tab (1 for members, 2 for other
                                // tags) gets a per-item update. The other tab gets only the list
                                // update below.
                                if (fragment.getLastOpenedTab() == 1) {
                                    fragment.getMemberTagsAdapter().updateTagState(tag, true);
                                }
                                memberTagsChanged = true;
                            }
                        } else if (tag instanceof GroupTag && !selectedGroupTags.contains(tag)) {
                            selectedGroupTags.add(tag);
                            if (fragment.getLastOpenedTab() == 2) {
                                fragment.getOtherTagsAdapter().setTagChecked(fragment.tagSelectTabsAndListHolderView.getRecyclerView(), tag, true);
                            }
                            groupTagsChanged = true;
                        }
                        if (allInTimeFrame && !TagSelectionByVideoTimeFrameDialogFragment.Companion.containsTag(tag, fragment.getMemberTags(), fragment.getOtherTags())) {
                            allInTimeFrame = false;
                        }
                    }
                    if (memberTagsChanged) {
                        fragment.getMemberTagsAdapter().setSelectedTags(selectedMemberTags);
                    }
                    if (groupTagsChanged) {
                        fragment.getOtherTagsAdapter().setSelectedTags(selectedGroupTags);
                    }
                } else {
                    boolean memberTagsChanged = false;
                    boolean groupTagsChanged = false;
                    for (TagBase tag : (ArrayList<TagBase>) tagsInTimeFrame) {
                        if (tag instanceof UserTag) {
                            if (selectedMemberTags.contains(tag)) {
                                selectedMemberTags.remove(tag);
                                if (fragment.getLastOpenedTab() == 1) {
                                    fragment.getMemberTagsAdapter().updateTagState(tag, false);
                                }
                                memberTagsChanged = true;
                            }
                            // Skips the GroupTag check, since a user tag has already been handled.
                            continue;
                        }
                        if (tag instanceof GroupTag && selectedGroupTags.contains(tag)) {
                            selectedGroupTags.remove(tag);
                            if (fragment.getLastOpenedTab() == 2) {
                                fragment.getOtherTagsAdapter().setTagChecked(fragment.tagSelectTabsAndListHolderView.getRecyclerView(), tag, false);
                            }
                            groupTagsChanged = true;
                        }
                    }
                    if (memberTagsChanged) {
                        fragment.getMemberTagsAdapter().setSelectedTags(selectedMemberTags);
                    }
                    if (groupTagsChanged) {
                        fragment.getOtherTagsAdapter().setSelectedTags(selectedGroupTags);
                    }
                }
                LayoutTagSelectionByVideoTimeFrameDialogBinding binding = fragment.getBinding();
                // The icon follows the flag after the flip, so it shows the state this click
                // produced.
                if (fragment.getAllSelected()) {
                    binding.thumbnailIcon.setImageResource(2131231607);
                } else {
                    binding.thumbnailIcon.setImageResource(2131231610);
                }
                // Called last so the confirm button sees the updated selections.
                fragment.updateConfirmEnabled();
                return;
            }
            case 7: {
                // Results arrive through TagSetListHandler, which caches the list and calls
                // showTags.
                fragment.getPresenter().loadTagSetList();
                return;
            }
            default: {
                // Restores the last opened tab, clears the selected-tags view and lays out for the
                // current orientation before hiding both lists and showing the loading state.
                fragment.tagSelectTabsAndListHolderView.setInitialTabSelection(fragment.getLastOpenedTab());
                fragment.setSelectedTagsShown(false);
                fragment.applyLayoutForOrientation(fragment.getResources().getConfiguration().orientation);
                fragment.hideTagListLayout();
                fragment.hideTagSetDetails();
                fragment.showLoadingState();
                return;
            }
        }
    }
}

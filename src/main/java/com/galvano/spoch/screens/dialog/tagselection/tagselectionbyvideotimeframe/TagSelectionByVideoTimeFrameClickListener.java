package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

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
     * Selects which control this instance serves: 0 close, 1 confirm, 2–3 time frame option, 4–5
     * popups, 6 select all, 7 reload, any other value back to the list.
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
                fragment.closeDialog();
                return;
            case 1:
                fragment.confirmSelection();
                return;
            case 2: {
                // The option index is the clicked view's position in its parent, so options must
                // be direct children of a LinearLayout in display order. Any other parent type
                // throws ClassCastException.
                int index = ((LinearLayout) view.getParent()).indexOfChild(view);
                fragment.selectTimeFrameOption(index);
                // Refresh runs after the option changes so the selection state reflects the new
                // time frame.
                this.fragment.refreshSelectionState();
                return;
            }
            case 3: {
                // Same indexing rule as case 2: position within the parent LinearLayout.
                int index = ((LinearLayout) view.getParent()).indexOfChild(view);
                fragment.selectTimeFrameOption(index);
                this.fragment.refreshSelectionState();
                return;
            }
            case 4: {
                PopupWindow popup = fragment.getTimeFramePopup();
                // Fails fast with NullPointerException if the popup has not been created yet.
                Objects.requireNonNull(popup);
                // Drops down under the before selector, shifted horizontally by getPopupOffsetX
                // with no vertical offset.
                popup.showAsDropDown(fragment.binding.beforeTimeSelector, fragment.getPopupOffsetX(), 0);
                return;
            }
            case 5: {
                PopupWindow popup = fragment.getTimeFramePopup();
                Objects.requireNonNull(popup);
                // Same popup as case 4, anchored under the after selector instead.
                popup.showAsDropDown(fragment.binding.afterTimeSelector, fragment.getPopupOffsetX(), 0);
                return;
            }
            case 6: {
                // Toggle selection of every tag within the current time frame
                boolean wasAllSelected = fragment.isAllSelected;
                // The flag flips first; the branch below is chosen by the old value in
                // wasAllSelected.
                fragment.isAllSelected = !wasAllSelected;
                ArrayList tagsInTimeFrame = fragment.tagsInTimeFrame;
                Bundle bundle = new Bundle();
                bundle.putString("content_type", "edit video");
                bundle.putString("item_name", "previous tag");
                fragment.analyticsLogger.eventLogger.logEvent("view_item", bundle);
                fragment.analyticsLogger.trackEvent(AnalyticsEventType.PlayerSeek, AnalyticsEventProperty.Type,
                        AnalyticsEventValue.SeekStepBack.getValue());
                // Both selected lists are edited in place and pushed back to their adapters only
                // if something changed.
                ArrayList selectedMemberTags = fragment.getMemberTagAdapter().getSelectedTags();
                ArrayList selectedGroupTags = fragment.getGroupTagAdapter().getSelectedTags();
                if (!wasAllSelected) {
                    boolean memberTagsChanged = false;
                    boolean groupTagsChanged = false;
                    boolean allInTimeFrame = true;
                    for (TagBase tag : (ArrayList<TagBase>) tagsInTimeFrame) {
                        if (tag instanceof UserTag) {
                            // The contains check keeps a tag from being added twice when it is
                            // already selected.
                            if (!selectedMemberTags.contains(tag)) {
                                selectedMemberTags.add(tag);
                                // Only the visible tab's adapter (1 members, 2 groups) updates row
                                // by row; the other adapter gets only the whole list.
                                if (fragment.selectedTabIndex == 1) {
                                    fragment.getMemberTagAdapter().setTagSelected(tag, true);
                                }
                                memberTagsChanged = true;
                            }
                        } else if (tag instanceof GroupTag && !selectedGroupTags.contains(tag)) {
                            selectedGroupTags.add(tag);
                            if (fragment.selectedTabIndex == 2) {
                                fragment.getGroupTagAdapter().setTagSelected(fragment.tagTabView.getRecyclerView(), tag, true);
                            }
                            groupTagsChanged = true;
                        }
                        if (allInTimeFrame && !TagSelectionByVideoTimeFrameDialogFragment.isTagInTimeFrame(tag, fragment.timeFrameStart, fragment.timeFrameEnd)) {
                            allInTimeFrame = false;
                        }
                    }
                    if (memberTagsChanged) {
                        fragment.getMemberTagAdapter().setSelectedTags(selectedMemberTags);
                    }
                    if (groupTagsChanged) {
                        fragment.getGroupTagAdapter().setSelectedTags(selectedGroupTags);
                    }
                } else {
                    boolean memberTagsChanged = false;
                    boolean groupTagsChanged = false;
                    for (TagBase tag : (ArrayList<TagBase>) tagsInTimeFrame) {
                        if (tag instanceof UserTag) {
                            if (selectedMemberTags.contains(tag)) {
                                selectedMemberTags.remove(tag);
                                if (fragment.selectedTabIndex == 1) {
                                    fragment.getMemberTagAdapter().setTagSelected(tag, false);
                                }
                                memberTagsChanged = true;
                            }
                            // User tags skip the group check below.
                            continue;
                        }
                        if (tag instanceof GroupTag && selectedGroupTags.contains(tag)) {
                            selectedGroupTags.remove(tag);
                            if (fragment.selectedTabIndex == 2) {
                                fragment.getGroupTagAdapter().setTagSelected(fragment.tagTabView.getRecyclerView(), tag, false);
                            }
                            groupTagsChanged = true;
                        }
                    }
                    if (memberTagsChanged) {
                        fragment.getMemberTagAdapter().setSelectedTags(selectedMemberTags);
                    }
                    if (groupTagsChanged) {
                        fragment.getGroupTagAdapter().setSelectedTags(selectedGroupTags);
                    }
                }
                LayoutTagSelectionByVideoTimeFrameDialogBinding binding = fragment.binding;
                // The icon follows the new flag value, not the old one.
                if (fragment.isAllSelected) {
                    binding.selectAllButton.setImageResource(2131231607);
                } else {
                    binding.selectAllButton.setImageResource(2131231610);
                }
                // Runs after both adapters are updated, so the refreshed state sees the final
                // selection.
                fragment.refreshSelectionState();
                return;
            }
            case 7: {
                fragment.presenter.loadTagSetList();
                return;
            }
            default: {
                // Leaves tag set details for the list: restores the tab, clears isTagSetSelected,
                // re-lays out for the current orientation and shows page 0.
                fragment.tagTabView.setInitialTabSelection(fragment.selectedTabIndex);
                fragment.isTagSetSelected = false;
                fragment.applyOrientationLayout(fragment.getResources().getConfiguration().orientation);
                fragment.showTagSetList();
                fragment.hideTagSetDetails();
                fragment.refreshHeader();
                fragment.pageSwitcher.showPage(0);
                return;
            }
        }
    }
}

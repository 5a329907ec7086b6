/*
 * Receives search text as an RxJava consumer and group-header clicks from the expandable tag list,
 * and hands both to the time frame dialog fragment that owns it.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe;

import com.galvano.spoch.views.adapters.grouptagslistbaseadapter.TagHeaderGroupViewHolder;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;

import io.reactivex.functions.Consumer;

public final class SearchAndGroupClickListener implements Consumer<CharSequence>, OnGroupClickListener {
    public final TagSelectionByVideoTimeFrameDialogFragment   fragment;

    public SearchAndGroupClickListener(final TagSelectionByVideoTimeFrameDialogFragment f) {
        fragment = f;
    }

    @Override
    public void accept(CharSequence charSequence) {
        // Filters again only when the text differs from the current filter ignoring case, so
        // typing "Goal" while "goal" is applied does no work.
        if (!charSequence.toString().equalsIgnoreCase(fragment.getCurrentFilter())) {
            fragment.filterTags(charSequence.toString());
        }
    }

    @Override
    public boolean onGroupClick(int flatPos) {
        if (fragment.getBinding().tagSetDetails.songthreadList.findViewHolderForLayoutPosition(flatPos) instanceof TagHeaderGroupViewHolder) {
            fragment.tagSetTagsAdapter.isGroupExpanded(flatPos);
        }
        // Returns false for every position, whether or not the holder is a group header.
        return false;
    }
}

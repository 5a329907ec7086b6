/*
 * Click listener for the two tabs of a TagSelectTabsAndListHolderView. Index 0 calls
 * showMemberTab, and any other index calls showOtherTab, so one class serves both tab views.
 */
package com.galvano.spoch.views;

import android.view.View;

public final class TagSelectTabsClickListener implements View.OnClickListener {
    public final int index;
    public final TagSelectTabsAndListHolderView holder;

    public TagSelectTabsClickListener(TagSelectTabsAndListHolderView holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    public final void onClick(View v) {
        switch (index) {
            case 0:
                int i = TagSelectTabsAndListHolderView.defaultTab;
                holder.showMemberTab();
                break;
            default:
                int j = TagSelectTabsAndListHolderView.defaultTab;
                holder.showOtherTab();
                break;
        }
    }
}

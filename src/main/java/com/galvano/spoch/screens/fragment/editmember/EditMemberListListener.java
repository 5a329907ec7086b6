/*
 * Reacts to list events of the edit-member screen. It shows or hides the fragment's list container
 * when the list's emptiness changes, and it updates a group header's arrow after a group click.
 * Both methods do nothing when the fragment field they use is null. It also serves as the member
 * search dialog's change listener.
 */
package com.galvano.spoch.screens.fragment.editmember;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.screens.dialog.membersearch.MemberSearchDialog;
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberHeaderGroupViewHolder;
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.OnEmptyViewListener;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;

public final class EditMemberListListener implements MemberSearchDialog.OnChangedListener, OnGroupClickListener, OnEmptyViewListener {
    public final EditMemberFragment fragment;

    public EditMemberListListener(EditMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {
        EditMemberFragment fragment = this.fragment;
        if (fragment.listContainer == null)
            return;
        // The container is shown when the list is empty and removed from layout (GONE) otherwise.
        fragment.listContainer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onGroupClick(int flatPos) {
        EditMemberFragment fragment = this.fragment;
        RecyclerView recyclerView = fragment.recyclerView;
        if (recyclerView == null) {
            return false;
        }
        // flatPos is looked up as a layout position; a holder that is off screen or of another
        // type gets no arrow update.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(flatPos);
        if (holder instanceof MemberHeaderGroupViewHolder) {
            ((MemberHeaderGroupViewHolder) holder).setArrowExpanded(fragment.adapter.isGroupExpanded(flatPos));
        }
        // Always reports false, whether or not an arrow was updated.
        return false;
    }
}

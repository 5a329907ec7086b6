package com.galvano.spoch.main.ui.screens.tagSet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.models.tagmanagement.tagsets.TagSet;

/**
 * Row click handler. id 0 is the delete button of an updatable set and calls onTagSetDeleted,
 * which asks to confirm the deletion; any other id is a tap on a read-only row and calls
 * onTagSetDeleteRequested, which opens the set's details. Both pass the tag set key.
 */
public final class TagSetItemClickListener implements View.OnClickListener {
    public final int id;
    public final TagSetListAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public TagSetItemClickListener(TagSetListAdapter tagSetListAdapter, RecyclerView.ViewHolder viewHolder, int i) {
        this.id = i;
        this.adapter = tagSetListAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                {
                    TagSetListAdapter adapter = this.adapter;
                    // The position is read at click time so it matches the adapter's current
                    // order, not the order when the row was bound.
                    int position = ((TagSetViewHolder) this.holder).getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.listener.onTagSetDeleted(((TagSet) adapter.getDisplayedTagSets().get(position)).getKey());
                    return;
                }
            default:
                {
                    TagSetListAdapter adapter = this.adapter;
                    int position = ((TagSetViewHolder) this.holder).getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.listener.onTagSetDeleteRequested(((TagSet) adapter.getDisplayedTagSets().get(position)).getKey());
                    return;
                }
        }
    }
}

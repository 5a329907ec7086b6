package com.galvano.spoch.views.adapters.grouptagslistbaseadapter;

import android.view.View;

/**
 * Click listener of a tag row: kind 0 sits on the tag's title, kind 1 on the row. Both report the
 * row to the adapter that bound it.
 */
public final class TagChildClickListener implements View.OnClickListener {

    public final TagChildViewHolder holder;
    public final int kind;

    public TagChildClickListener(TagChildViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (holder.adapter != null) {
            holder.adapter.onTagViewClick(holder);
        }
    }
}

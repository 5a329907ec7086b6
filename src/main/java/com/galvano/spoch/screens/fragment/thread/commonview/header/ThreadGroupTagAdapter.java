/*
 * Lists a thread's tags as horizontal text items, optionally followed by one extra add cell. Tags
 * occupy positions 0 to size-1, and the add cell, when shown, sits at position size.
 * getItemViewType, getItemCount and onBindViewHolder all rely on that layout.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.models.tags.refactor.TagBase;

import java.util.ArrayList;
import java.util.List;

public class ThreadGroupTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ThreadHeaderActionListener listener;
    public ArrayList<TagBase> tags;
    public boolean showAddButton = false;
    private static final int TAG_VIEW = 1;
    private static final int ADD_VIEW = 2;

    public ThreadGroupTagAdapter(List<TagBase> tags, boolean showAddButton) {
        // Copies the given tags into a new list, so later changes to the caller's list do not
        // reach the adapter.
        this.tags = new ArrayList<>();
        this.tags.addAll(tags);
        this.showAddButton = showAddButton;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 tags and showAddButton true there are 4 items: positions 0 to 2 are tags and
        // position 3 is the add cell. When showAddButton is false, the count never reaches
        // position size.
        if (position == tags.size()) return ADD_VIEW;
        else return TAG_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TAG_VIEW: return new TagHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.view_thread_tag_item_horizontal, parent, false)
            );
            case ADD_VIEW: return new AddHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.view_thread_tag_item_add, parent, false)
            );
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = tags.size();
        return this.showAddButton ? count + 1 : count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only tag cells need binding. The add cell's click listener is set once, when its holder
        // is created.
        if (holder instanceof TagHolder) {
            TagHolder tagHolder = (TagHolder) holder;
            TagBase tagBase = tags.get(position);
            tagHolder.text.setText(tagBase.toString());
        }
    }

    public class TagHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public TagHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.thread_item_tag_text);
        }
    }

    public class AddHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code holding this holder, such as the listener created below that receives it,
         * access to the enclosing adapter.
         */
        public final ThreadGroupTagAdapter adapter = ThreadGroupTagAdapter.this;
        public AddHolder(View itemView) {
            super(itemView);
            ((TextView) itemView.findViewById(2131363377)).setOnClickListener(
                   new ThreadHeaderClickListener(this, 10)
            );
        }
    }

    public interface TagAdapterActionListener {
    }
}

/*
 * RecyclerView adapter for a playlist's videos with three row kinds: a thread row, a single
 * placeholder row when the list is empty, and a row for entries whose thread is null.
 * getItemViewType chooses the kind and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder then styles the placeholder or binds the thread row with the current edit mode.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail.videos;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.models.adapter.PlaylistContentAdapterItem;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.ActionClickListener;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.editview.EmptyVideoHolder;

import java.util.ArrayList;
import com.galvano.spoch.R;

public class PlaylistVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Raw list that is expected to hold PlaylistContentAdapterItem objects; each position is cast
     * to that type when rows are typed and bound.
     */
    public final ArrayList items;
    public PlaylistVideosRefresher callbacks;
    public boolean editMode = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyVideoHolder) {
            EmptyVideoHolder emptyVideoHolder = (EmptyVideoHolder) holder;
            // The placeholder's title and thumbnail get the same grey; mutate keeps the color
            // filter off other users of the shared drawable.
            emptyVideoHolder.titleView.setTextColor(Color.parseColor("#747474"));
            emptyVideoHolder.thumbnailView.setImageTintMode(PorterDuff.Mode.DARKEN);
            Drawable drawable = emptyVideoHolder.thumbnailView.getDrawable();
            drawable.mutate().setColorFilter(
                    Color.argb(255, 116, 116, 116),
                    PorterDuff.Mode.SRC_IN);
            emptyVideoHolder.thumbnailView.setImageDrawable(drawable);

        } else if (holder instanceof PlaylistThreadItemHolder) {
            // Rows of the missing-thread type match neither branch and stay as inflated.
            bindThreadItem((PlaylistThreadItemHolder) holder, position);
        }
    }

    public void bindThreadItem(PlaylistThreadItemHolder holder, int position) {
        PlaylistContentAdapterItem playlistAdapterItem = (PlaylistContentAdapterItem) items.get(position);
        Thread thread = playlistAdapterItem.getPlaylistContentItem().getThread();

        // A null thread leaves the row as it was, with no text, listener or overlay change.
        if (thread == null) {
            return;
        }

        holder.bind(thread, editMode);

        holder.overlayView.setVisibility(View.GONE);

        // Each bind replaces the click listener, passing this adapter and the item at this
        // position.
        holder.itemView.setOnClickListener(new ActionClickListener(8, this, playlistAdapterItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        // Type 1 is a thread row, 2 the empty placeholder and 3 a missing-thread row, matching
        // what getItemViewType returns.
        switch (viewType) {
            case 1:
                view = inflater.inflate(2131558594, parent, false);
                return new PlaylistThreadItemHolder(view);
            case 2:
                view = inflater.inflate(R.layout.view_layout_00c4, parent, false);
                return new EmptyVideoHolder(view);
            case 3:
                view = inflater.inflate(R.layout.view_layout_00bf, parent, false);
                return new PlaylistDeletedThreadItemHolder(view);
            default:
                // Any other type returns null, while getItemViewType yields only 1, 2 or 3.
                return null;
        }
    }

    public PlaylistVideosAdapter(Context context) {
        this.context = context;
        items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, so the placeholder is shown.
        if (items.size() > 0) {
            return items.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with no items getItemCount is 1, and position 0 is typed 2; otherwise each
        // position reads its item, so items must cover every position.
        if (position == 0 && items.size() == 0) {
            return 2;
        }

        PlaylistContentAdapterItem playlistItem = (PlaylistContentAdapterItem) items.get(position);

        if (playlistItem.getPlaylistContentItem().getThread() == null) {
            return 3;
        }
        return 1;
    }


    /**
     * Changing the mode does not notify the adapter, so rows show the new mode only when they are
     * next bound.
     */
    public void setEditMode(Boolean editMode) {
        this.editMode = editMode;
    }

    public interface OnClickListener {
    }
}

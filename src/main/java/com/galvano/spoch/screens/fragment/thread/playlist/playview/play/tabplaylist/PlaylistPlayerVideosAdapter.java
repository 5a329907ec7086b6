/*
 * Shows playlist entries in the player tab and picks a holder layout by view type. It highlights
 * the row whose key equals selectedKey and finds the next or previous playable entry from that
 * key. A single tap on a row header goes from the shared gestureDetector to the holder's listener,
 * and then to the adapter's actionListener. nextNode and previousNode skip entries whose thread is
 * null and return the item with its index, or null. Neither changes selectedKey; the caller sets
 * it.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play.tabplaylist;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.models.adapter.PlaylistContentAdapterItem;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.videos.PlaylistDeletedThreadItemHolder;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.videos.PlaylistThreadItemHolder;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.videos.PlaylistVideosAdapter;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.EmptyVideoHolder;
import com.galvano.spoch.utils.helper.SingleTapConfirm;
import com.galvano.spoch.R;

public class PlaylistPlayerVideosAdapter extends PlaylistVideosAdapter {

    /**
     * Key of the current entry. bindThreadItem calls equals on it for every row, so it must be set
     * before any row binds.
     */
    public String selectedKey;
    /**
     * One detector is shared by every row's touch listener.
     */
    public final GestureDetector gestureDetector = new GestureDetector(context, new SingleTapConfirm());

    /**
     * Pairs an item with its adapter index, so a caller can pass both to OnActionClickedListener.
     */
    public static class ListNode {
        public final PlaylistContentAdapterItem item;
        public final int position;

        public ListNode(PlaylistContentAdapterItem item, int position) {
            this.item = item;
            this.position = position;
        }
    }

    public interface OnActionClickedListener {
        void onActionClicked(PlaylistContentAdapterItem item, int position);
    }

    public OnActionClickedListener actionListener;

    public PlaylistPlayerVideosAdapter (Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 yields the holder that bindThreadItem casts to. Types 2 and 3 yield the empty and
        // deleted holders, and any other type yields null.
        if (viewType == 2) {
            View v = LayoutInflater.from(context).inflate(R.layout.view_layout_00c4, parent, false);
            return new EmptyVideoHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.view_layout, parent, false);
            return new PlaylistPlayerThreadItemHolder(v);
        } else if (viewType == 3) {
            View v = LayoutInflater.from(context).inflate(R.layout.view_layout_00bf, parent, false);
            return new PlaylistDeletedThreadItemHolder(v);
        }
        return null;
    }
    @Override
    public final void bindThreadItem(PlaylistThreadItemHolder holder, int position) {

        // This cast holds only for holders made for view type 1.
        PlaylistPlayerThreadItemHolder playerHolder = (PlaylistPlayerThreadItemHolder)holder;

        View headerView = playerHolder.headerView;

        PlaylistContentAdapterItem item = (PlaylistContentAdapterItem) items.get(position);
        com.galvano.spoch.models.threads.Thread thread = item.getPlaylistContentItem().getThread();

        // Rows without a thread return before any listener or background is set, so a recycled
        // view keeps what it had before.
        if (thread == null)
            return;

        playerHolder.bind(thread, editMode);

        playerHolder.overlayView.setVisibility(View.GONE);

        headerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Only the gesture reported by the detector fires the action, and it also resets
                // the content view's horizontal offset to 0.
                if (gestureDetector.onTouchEvent(motionEvent)) {
                    // single tap

                    if (playerHolder.actionListener != null)
                        playerHolder.actionListener.onActionClicked(item, position);

                    playerHolder.contentView.setX(0.0f);
                }

                // Returning false leaves the event unconsumed, so the header, made clickable
                // below, still gets its normal touch handling.
                return false;
            }
        });

        // The row's action goes on to the adapter's own listener, when one is set.
        playerHolder.actionListener = (actionItem, actionPosition) -> {
            if (actionListener != null) {
                actionListener.onActionClicked(actionItem, actionPosition);
            }
        };

        if (selectedKey.equals(item.getPlaylistContentItem().getKey())) {
            int color = Color.parseColor("#0f0c31");
            // An alpha of 16 out of 255 leaves the colour at about 6% opacity, giving a faint
            // tint.
            color = ColorUtils.setAlphaComponent(color, 16);
            headerView.setBackgroundColor(color);
        } else {
            headerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        headerView.setClickable(true);
    }

    public final ListNode nextNode() {

        // With no selection, the first item is next whether or not it has a thread. For example,
        // with three items it returns item 0 at position 0, and with no items it returns null.
        if (Strings.isNullOrEmpty(selectedKey) == true) {

            if (items.size() > 0) {

                return new ListNode((PlaylistContentAdapterItem) items.get(0), 0);
            }

            return null;
        }

        for (int i = 0; i < items.size(); i++) {

            PlaylistContentAdapterItem item = (PlaylistContentAdapterItem) items.get(i);

            // Trace: for items [A, B with no thread, C] and selectedKey A, the inner loop skips B
            // and returns C at index 2. With selectedKey C, the last item, there is nothing after
            // it and the result is null.
            if (item.getPlaylistContentItem().getKey().equals(selectedKey)) {

                if (i < items.size() - 1) {
                    // it has a next node

                    for (i = i + 1; i < items.size(); i++) {

                        PlaylistContentAdapterItem next = (PlaylistContentAdapterItem) items.get(i);

                        if (next.getPlaylistContentItem().getThread() != null)
                            return new ListNode(next, i);

                    }
                }
                // no next item with a thread
                return null;
            }
        }

        // not found associated key
        return null;
    }

    public final ListNode previousNode() {

        // With no selection there is nothing to step back from.
        if (Strings.isNullOrEmpty(selectedKey) == true) {
            return null;
        }

        int nodeIndex = -1;

        for (int i = 0; i < items.size(); i++) {

            PlaylistContentAdapterItem item = (PlaylistContentAdapterItem) items.get(i);

            if (item.getPlaylistContentItem().getKey().equals(selectedKey)) {
                nodeIndex = i;
                break;
            }
        }

        // A key that is not found, or one on the first item, has no predecessor.
        if (nodeIndex == 0 || nodeIndex == -1)
            return null;


        // The first pass is at the matched index, so the inner loop scans backwards from it. For
        // example, if the match is at 3, items 2 and 1 have no thread and item 0 has one, it
        // returns item 0 at position 0.
        for (; nodeIndex > 0; --nodeIndex) {

            PlaylistContentAdapterItem item = (PlaylistContentAdapterItem) items.get(nodeIndex);

            if (item.getPlaylistContentItem().getKey().equals(selectedKey)) {

                for (int i = nodeIndex - 1; i >= 0; --i) {

                    item = (PlaylistContentAdapterItem) items.get(i);

                    if (item.getPlaylistContentItem().getThread() != null) {
                        return new ListNode(item, i);
                    }
                }
                return null;
            }
        }

        return null;
    }

}

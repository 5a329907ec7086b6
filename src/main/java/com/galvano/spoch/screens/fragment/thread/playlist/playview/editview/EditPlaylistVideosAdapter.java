/*
 * Extends the playlist videos adapter for editing. It inflates three row kinds, binds video rows
 * with click and touch handlers, and implements the drag contract that ItemMoveCallback calls.
 * Overlay and remove taps go through EditPlaylistItemClickListener, header touches through
 * PlaylistRowHeaderTouchListener, and per-row actions through a PlaylistRowActionForwarder that
 * relays to actionListener. selectedItem decides which row stays highlighted across binds and
 * drags. fragmentConsumer links back to the fragment, so a move can enable its done button.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.models.adapter.PlaylistContentAdapterItem;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.videos.PlaylistDeletedThreadItemHolder;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.videos.PlaylistThreadItemHolder;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.videos.PlaylistVideosAdapter;
import com.galvano.spoch.utils.helper.SingleTapConfirm;

import java.util.ArrayList;
import java.util.Collections;
import com.galvano.spoch.R;

/**
 * <p>Adapter for displaying a list of playlist videos on the edit view.</p>
 * <p>
 * It allows you to drag a video to reorder its position,
 * and to remove a video from the playlist.
 * </p>
 */
public class EditPlaylistVideosAdapter extends PlaylistVideosAdapter implements ItemMoveCallback.ItemTouchHelperContract {
    
    // Detects single taps on the row headers.
    public final GestureDetector gestureDetector = new GestureDetector(context, new SingleTapConfirm());
    
    /**
     * Row kept highlighted, compared by identity in bindThreadItem and onRowCleared; null means no
     * row is highlighted.
     */
    public PlaylistContentAdapterItem selectedItem;
    /**
     * Target of action clicks relayed by each row's forwarder; while it is null, those clicks are
     * dropped.
     */
    public OnActionClickedListener actionListener;
    /**
     * Only its fragment is used here; when this is null, moves still reorder the list but the done
     * button stays as it was.
     */
    public EditPlaylistFragmentConsumer fragmentConsumer;

    // Constructors.

    public EditPlaylistVideosAdapter(Context context) {
        super(context);
    }
    
    // Methods.

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        // 2: empty row, 1: video row, 3: deleted video row.
        if (viewType == 2) {
            final View view = LayoutInflater.from(context).inflate(R.layout.view_layout_00c4, parent, false);
            return new EmptyVideoHolder(view);
        } else if (viewType == 1) {
            final View view = LayoutInflater.from(context).inflate(R.layout.view_layout, parent, false);
            return new EditPlaylistThreadItemHolder(view);
        } else if (viewType == 3) {
            final View view = LayoutInflater.from(context).inflate(R.layout.view_layout_00bf, parent, false);
            return new PlaylistDeletedThreadItemHolder(view);
        }
        // Any other view type yields no holder.
        return null;
    }

    @Override
    public final void bindThreadItem(PlaylistThreadItemHolder holder, int position) {
        final EditPlaylistThreadItemHolder itemHolder = (EditPlaylistThreadItemHolder) holder;
        final View headerView = itemHolder.headerView;
        final PlaylistContentAdapterItem item = (PlaylistContentAdapterItem) items.get(position);
        final com.galvano.spoch.models.threads.Thread thread = item.getPlaylistContentItem().getThread();
        
        // Rows whose item has no thread skip the bind call but still receive listeners and
        // highlight.
        if (thread != null) itemHolder.bind(thread, this.editMode);
        
        final View overlayView = itemHolder.overlayView;
        final View actionsView = itemHolder.actionsView;
        overlayView.setVisibility(View.VISIBLE);
        overlayView.setOnClickListener(new EditPlaylistItemClickListener(itemHolder, item, EditPlaylistItemClickListener.ACTION_CLICK_OVERLAY));
        actionsView.setOnClickListener(new EditPlaylistItemClickListener(itemHolder, item, EditPlaylistItemClickListener.ACTION_CLICK_REMOVE));
        headerView.setOnTouchListener(new PlaylistRowHeaderTouchListener(itemHolder, gestureDetector, item));
        // Replaced on each bind, so the forwarder always refers to the holder now showing this
        // item.
        itemHolder.actionListener = new PlaylistRowActionForwarder(this, itemHolder);
        // Rebinding resets the highlight, so only the selected item stays highlighted when rows
        // are recycled.
        itemHolder.setHighlighted(selectedItem == item);

        // Refresh the extended state.
        final boolean isExtended = item.isExtended();
        // getWidth is 0 before the actions view is laid out, so an extended row bound early is
        // placed at x 0 rather than slid open.
        final int actionsCount = actionsView.getWidth();
        itemHolder.contentView.setX(isExtended ? -actionsCount : 0);
        headerView.setClickable(true);
    }

    @Override
    public final void onRowSelected(EditPlaylistThreadItemHolder holder) {
        // Enable the 'selection' state of row.
        holder.setHighlighted(true);
    }

    @Override
    public final void onRowCleared(EditPlaylistThreadItemHolder holder) {
        // Remove the 'selection' state of the row.
        final int position = holder.getAdapterPosition();
        // A drag ending on the selected item keeps its highlight; any other row loses the
        // highlight added in onRowSelected.
        final PlaylistContentAdapterItem item = (PlaylistContentAdapterItem) items.get(position);
        if (item != selectedItem) {
            holder.setHighlighted(false);
        }
    }

    @Override
    public final void onRowMoved(int fromPosition, int toPosition) {
        // 1. Swap the elements locally.
        final ArrayList<PlaylistContentAdapterItem> items = this.items;
        // A move is done by adjacent swaps, which shift the rows in between. For example, moving 1
        // to 3 in A, B, C, D swaps (1,2) and (2,3), giving A, C, D, B.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // 2. Notify the adapter of the move.
        notifyItemMoved(fromPosition, toPosition);
        // 3. Enable the done button of the fragment.
        final EditPlaylistFragmentConsumer fragmentConsumer = this.fragmentConsumer;
        // Without a consumer the reorder still happens, but the done button is not enabled.
        if (fragmentConsumer != null) {
            fragmentConsumer.fragment.doneButton.setEnabled(true);
        }
    }
    
    // Interfaces.

    public interface OnActionClickedListener {
        void onActionClicked(PlaylistContentAdapterItem item);
    }

    public interface OnRowMovedListener {

    }
    
}

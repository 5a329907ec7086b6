/*
 * Drives drag-to-reorder for the edit list through ItemTouchHelper. Only vertical drags are
 * allowed, and swiping is off. Each move, drag start and drag end is passed to the contract, which
 * reorders the items and sets row highlights. Only video rows are reported on drag start and drag
 * end; other holders are ignored.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemMoveCallback extends ItemTouchHelper.Callback {
    
    public final ItemTouchHelperContract contract;
    
    public ItemMoveCallback(ItemTouchHelperContract contract) {
        this.contract = contract;
    }
    
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // return ItemTouchHelper.UP and DOWN.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }
    
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // 1. Save out positions.
        // 2. Tell the adapter to swap the items internally.
        // 3. Tell the adapter to make the visual update.
        final int fromPosition = source.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();
        contract.onRowMoved(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper the move was applied; it may call this repeatedly
        // during one drag, each time with the holders' current positions.
        return true;
    }
    
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // no implementation
    }
    
    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Empty and deleted rows are not reported, since the contract takes only video row
        // holders.
        if (viewHolder instanceof EditPlaylistThreadItemHolder) {
            final EditPlaylistThreadItemHolder holder = (EditPlaylistThreadItemHolder) viewHolder;
            contract.onRowCleared(holder);
        }
    }
    
    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state arrives when a drag ends, so only an active drag highlights the row; the
        // base class still sees every state change.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof EditPlaylistThreadItemHolder) {
                final EditPlaylistThreadItemHolder holder = (EditPlaylistThreadItemHolder) viewHolder;
                contract.onRowSelected(holder);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
    
    public interface ItemTouchHelperContract {
        void onRowSelected(EditPlaylistThreadItemHolder holder);
        void onRowCleared(EditPlaylistThreadItemHolder holder);
        void onRowMoved(int fromPosition, int toPosition);
    }
}

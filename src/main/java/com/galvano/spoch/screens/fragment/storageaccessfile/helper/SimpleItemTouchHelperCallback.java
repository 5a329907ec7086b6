package com.galvano.spoch.screens.fragment.storageaccessfile.helper;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

//Where all the drag/gesture Touch happens
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
	//Map drag/swipe functionality to proper action
	//Pass the event to the adapter
	public final ItemTouchHelperAdapter adapter;
	/**
	 * Every accepted move and every swipe dismissal goes to this adapter. It is never null-checked
	 * here.
	 */
	public SimpleItemTouchHelperCallback(final ItemTouchHelperAdapter adapter) {
		this.adapter = adapter;
	}

	// Restores the item once the interaction has ended
	@Override
	public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);
		// The swipe branch of onChildDraw lowers alpha, so it is put back to fully opaque here.
		viewHolder.itemView.setAlpha(1F);
		if(viewHolder instanceof ItemTouchHelperViewHolder) {
			((ItemTouchHelperViewHolder) viewHolder).onItemClear();
		}
	}

	// Grids drag in all four directions; lists drag up/down and swipe sideways
	@Override
	public final int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		int movementFlags = layoutManager instanceof GridLayoutManager
				? ItemTouchHelper.Callback.makeMovementFlags(15, 0)
				: ItemTouchHelper.Callback.makeMovementFlags(3, 48);
		return movementFlags;
	}

	// Transparent effect while swiping
	@Override
	public final void onChildDraw(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
		if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
			// Alpha falls linearly with distance. On a 400 px item, dX of -100 gives 0.75, and a
			// full-width swipe gives 0.
			float alpha = 1F - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
			viewHolder.itemView.setAlpha(alpha);
			viewHolder.itemView.setTranslationX(dX);
		}
		else {
			// Drags and other states keep the default drawing.
			super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
		}
	}

	//Pass the drag item and location to the adapter
	@Override
	public final boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder source, final RecyclerView.ViewHolder target) {
		// Moves between different view types are refused and never reach the adapter.
		if(source.getItemViewType() != target.getItemViewType()) {
			return false;
		}else {
			int initialPosition = source.getAdapterPosition();
			int finalPoisiton=target.getAdapterPosition();
			adapter.onItemMove(initialPosition, finalPoisiton);
			return true;
		}
	}

	// Marks the item as selected when a drag or swipe starts
	@Override
	public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		// IDLE is excluded so that onItemSelected fires only for an active drag or swipe. Clearing
		// happens in clearView.
		if(actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
			((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
		}
		super.onSelectedChanged(viewHolder, actionState);
	}

	/**
	 * The adapter removes whatever position the swiped holder reports at this moment.
	 */
	@Override
	public final void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
		//Remove swiped item here
		//Called by ItemTouchHelper
		//AdapterPosition --> Position at adapter
		adapter.onItemDismiss(viewHolder.getAdapterPosition());
	}
}

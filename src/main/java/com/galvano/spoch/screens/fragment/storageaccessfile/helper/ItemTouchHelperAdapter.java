package com.galvano.spoch.screens.fragment.storageaccessfile.helper;

//On Move and On Swipe will listen to the touch event input
public interface ItemTouchHelperAdapter {
	/**
	 * Receives the adapter positions of the dragged holder and of the target holder.
	 */
	void onItemMove(int from_position, int to_position);
	void onItemDismiss(int position);
}

package com.galvano.spoch.screens.fragment.storageaccessfile.helper;

//Notified when its item is picked up by a drag/swipe and when it is released again
public interface ItemTouchHelperViewHolder {
	/**
	 * Only holders implementing this interface get these calls. All others are skipped.
	 */
	void onItemSelected();
	void onItemClear();
}

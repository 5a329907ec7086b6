package com.galvano.spoch.utils.helper;

/**
 * Interface to notify an item ViewHolder of item touch callbacks.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    /**
     * Same signature as ItemTouchHelperAdapter.onItemClear; one implementation satisfies both
     * interfaces.
     */
    void onItemClear();
}

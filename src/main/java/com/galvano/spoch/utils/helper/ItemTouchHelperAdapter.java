package com.galvano.spoch.utils.helper;

/**
 * Interface to notify an item adapter.
 */
public interface ItemTouchHelperAdapter {

    boolean isItemMovable();

    /**
     * Shares its signature with ItemTouchHelperViewHolder.onItemClear, so one class can implement
     * both interfaces with a single method.
     */
    void onItemClear();
}

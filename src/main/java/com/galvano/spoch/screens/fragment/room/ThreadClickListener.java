/*
 * A click listener that passes its thread to the adapter's item click listener.
 */
package com.galvano.spoch.screens.fragment.room;

import android.view.View;

public final class ThreadClickListener implements View.OnClickListener {

    public final int clickKind;
    public final com.galvano.spoch.models.threads.Thread thread;
    public final RoomAdapter adapter;

    public ThreadClickListener(RoomAdapter adapter, com.galvano.spoch.models.threads.Thread thread, int clickKind) {

        this.clickKind = clickKind;

        this.adapter = adapter;
        this.thread = thread;
    }

    @Override
    public void onClick(View v) {

        // Both branches do the same thing, so any clickKind forwards the thread. Nothing happens
        // while the adapter has no item click listener.
        switch (clickKind) {

            case 0:
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.onItemClick(thread);
                }
                break;

            default:
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.onItemClick(thread);
                }
        }
    }
}

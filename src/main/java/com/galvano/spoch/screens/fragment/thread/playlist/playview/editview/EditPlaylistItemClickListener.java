/*
 * Handles taps on one row of the edit list. The remove action deletes the row's item from the
 * presenter's thread playlist and from the adapter. The overlay action slides the row to reveal or
 * hide its actions panel. Both paths reach the adapter through the holder's action listener, cast
 * to PlaylistRowActionForwarder. The remove path then reaches the fragment through the adapter
 * listener, cast to PlaylistEntryRemoveListener. If a listener on the path is unset, the tap does
 * nothing.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import android.view.View;

import com.galvano.spoch.models.adapter.PlaylistContentAdapterItem;
import com.galvano.spoch.models.threads.PlaylistContentItem;

import java.util.ArrayList;

public final class EditPlaylistItemClickListener implements View.OnClickListener {
    
    public static final int ACTION_CLICK_REMOVE = 0;
    public static final int ACTION_CLICK_OVERLAY = 1;
    
    public final int action;
    public final PlaylistContentAdapterItem item;
    public final EditPlaylistThreadItemHolder holder;
    
    public EditPlaylistItemClickListener(EditPlaylistThreadItemHolder holder, PlaylistContentAdapterItem item, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }
    
    @Override
    public final void onClick(View view) {
        switch (action) {
            case ACTION_CLICK_REMOVE: {
                final EditPlaylistVideosAdapter.OnActionClickedListener listener = holder.actionListener;
                if (listener != null) {
                    final EditPlaylistVideosAdapter.OnActionClickedListener fragmentListener =
                            ((PlaylistRowActionForwarder) listener).adapter.actionListener;
                    if (fragmentListener != null) {
                        final EditPlaylistFragment fragment = ((PlaylistEntryRemoveListener) fragmentListener).fragment;
                        // A removal changes the playlist, so saving becomes possible.
                        fragment.doneButton.setEnabled(true);

                        // Remove the item from the playlist of the thread.
                        final EditPlaylistPresenter presenter = fragment.presenter;
                        final PlaylistContentItem playlistContentItem = item.getPlaylistContentItem();
                        // remove(Object) deletes only the first element equal to the item; the
                        // total is then reset to the remaining count.
                        presenter.thread.getThreadContentPlaylist().getPlaylistThreadsTotal().getItems()
                                .remove(playlistContentItem);
                        presenter.thread.getThreadContentPlaylist().getPlaylistThreadsTotal()
                                .setTotal(presenter.thread.getThreadContentPlaylist().getPlaylistThreadsTotal().getItems().size());
                        // The title receives the new item count, and the view is refreshed with
                        // the changed thread.
                        presenter.view.setTitle(presenter.thread.getThreadContentPlaylist().getPlaylistThreadsTotal().getItems().size());
                        presenter.view.updateThread(presenter.thread);

                        // Remove the item from the adapter and move the selection if needed.
                        final EditPlaylistVideosAdapter adapter = fragment.adapter;
                        final ArrayList items = adapter.items;
                        // A result of -1 means the row is no longer in the adapter, and the
                        // adapter is left untouched.
                        final int index = items.indexOf(item);
                        if (index >= 0) {
                            items.remove(index);
                            // If the removed row was selected, the first remaining row becomes
                            // selected, or none if the list is now empty. For example, removing
                            // selected B from A, B, C selects A.
                            if (adapter.selectedItem == item) {
                                if (items.size() == 0) {
                                    adapter.selectedItem = null;
                                } else {
                                    adapter.selectedItem = (PlaylistContentAdapterItem) items.get(0);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            }
            default: {
                final EditPlaylistVideosAdapter.OnActionClickedListener listener = holder.actionListener;
                if (listener != null) {
                    final PlaylistRowActionForwarder adapterListener = (PlaylistRowActionForwarder) listener;

                    // Toggle the extended state and slide the content accordingly.
                    item.setExtended(!item.isExtended());
                    final EditPlaylistThreadItemHolder listenerHolder = adapterListener.holder;
                    final boolean isExtended = item.isExtended();
                    final int width = listenerHolder.actionsView.getWidth();
                    // An extended row shifts left by the actions panel width, so a 120 px panel
                    // gives -120; a collapsed row returns to 0.
                    listenerHolder.animateTranslationX(isExtended ? -width : 0.0F);
                }
                break;
            }
        }
    }
}

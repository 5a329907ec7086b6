/*
 * Removes a row's entry both from the playlist thread the presenter holds and from the adapter,
 * updates the stored total and the title, and enables save.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import com.galvano.spoch.models.adapter.PlaylistContentAdapterItem;
import com.galvano.spoch.models.threads.PlaylistThreadsTotal;

/**
 * Removes a row's entry from the playlist being edited, then from the list, and enables save.
 */
class PlaylistEntryRemoveListener implements EditPlaylistVideosAdapter.OnActionClickedListener {
    public final EditPlaylistFragment fragment;

    public PlaylistEntryRemoveListener(EditPlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClicked(PlaylistContentAdapterItem item) {
        fragment.doneButton.setEnabled(true);
        EditPlaylistPresenter presenter = fragment.presenter;
        // The entry is taken out of the held thread's own item list, so the thread itself changes,
        // not a copy made here.
        PlaylistThreadsTotal total = presenter.thread.getThreadContentPlaylist().getPlaylistThreadsTotal();
        total.getItems().remove(item.getPlaylistContentItem());
        // The total is reset from the list size: five entries minus the removed one sets both
        // total and title to 4.
        total.setTotal(total.getItems().size());
        presenter.view.setTitle(total.getItems().size());
        presenter.view.updateThread(presenter.thread);
        // The adapter is refreshed only if the row was still in its list.
        if (fragment.adapter.items.remove(item)) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Handles the two buttons of the playlist edit screen. Action 0 copies the adapter's current row
 * order into the thread's playlist content and submits it through the fragment's playlist updater,
 * with a save listener attached. Any other action shows the system bars again and triggers the
 * activity's back navigation. All state is read from the fragment at click time (presenter thread,
 * adapter, updater), so the saved order is whatever the drag and remove handlers left in the
 * adapter.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvano.spoch.models.adapter.PlaylistContentAdapterItem;
import com.galvano.spoch.models.threads.PlaylistContentItem;
import com.galvano.spoch.models.threads.PlaylistThreadsTotal;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.videos.PlaylistVideosAdapter;
import com.galvano.spoch.utils.FullScreenUtil;

import java.util.ArrayList;

public final class EditPlaylistClickListener implements View.OnClickListener {
    public final int action;
    public final EditPlaylistFragment fragment;

    public EditPlaylistClickListener(EditPlaylistFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                final EditPlaylistFragment fragment = this.fragment;
                final com.galvano.spoch.models.threads.Thread thread = fragment.presenter.thread;
                // The click is ignored when no updater is set, no thread is loaded, or the thread
                // content is not a playlist.
                if (fragment.playlistListUpdater != null
                        && thread != null
                        && thread.getContent() instanceof ThreadContentPlaylist) {

                    // 1. Initialize the parameters.
                    String description = "";
                    // Falls back to an empty description when the thread has none or its text is
                    // null.
                    if (thread.getDescription() != null
                            && thread.getDescription().getText() != null)
                        description = thread.getDescription().getText();

                    final ThreadContentPlaylist content = (ThreadContentPlaylist) thread.getContent();
                    final PlaylistThreadsTotal playlistThreadsTotal = content.getPlaylistThreadsTotal();

                    // 2. Update the playlist items.
                    final PlaylistVideosAdapter adapter = fragment.adapter;
                    // Builds a fresh list from the adapter rows in display order, so rows shown as
                    // A, C, B are saved as items A, C, B.
                    final ArrayList<PlaylistContentItem> items = new ArrayList<>();
                    for (PlaylistContentAdapterItem item : (ArrayList<PlaylistContentAdapterItem>) adapter.items) {
                        items.add(item.getPlaylistContentItem());
                    }
                    playlistThreadsTotal.setItems(items);
                    // The total is recomputed from the list just set, so it always matches the
                    // number of rows submitted.
                    content.getPlaylistThreadsTotal().setTotal(content.getPlaylistThreadsTotal().getItems().size());

                    // 3. Submit the updated playlist.
                    fragment.playlistListUpdater.listener = new PlaylistSaveListener(fragment, thread);
                    fragment.playlistListUpdater.updatePlaylist(thread.getTitle(), description, content);
                }
                break;
            default:
                final Fragment fragment2 = this.fragment;
                // requireActivity throws if the fragment is detached, whereas the activity used
                // for back navigation is null-checked.
                FullScreenUtil.showSystemBars(fragment2.requireActivity().getWindow());
                final FragmentActivity activity2 = fragment2.getActivity();
                if (activity2 != null) activity2.onBackPressed();
                break;
        }
    }
}

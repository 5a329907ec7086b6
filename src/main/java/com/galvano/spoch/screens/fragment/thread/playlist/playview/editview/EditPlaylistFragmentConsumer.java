/*
 * Takes edit-mode values from an RxJava stream and applies them to the fragment's adapter. The
 * adapter also reads its fragment reference to enable the done button after a move.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import io.reactivex.functions.Consumer;

public final class EditPlaylistFragmentConsumer implements Consumer<Boolean>, EditPlaylistVideosAdapter.OnRowMovedListener {
    
    public final EditPlaylistFragment fragment;
    
    public EditPlaylistFragmentConsumer(EditPlaylistFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void accept(Boolean editMode) {
        final EditPlaylistFragment fragment = this.fragment;
        fragment.adapter.setEditMode(editMode);
        // Every row is redrawn so each bound row reflects the new mode.
        fragment.adapter.notifyDataSetChanged();
    }
    
}

/*
 * Serves as the item player's delegate and routes its events back to the parent
 * PlaylistPlayerFragment. An item change goes to the presenter's showThread, and playback
 * completion hides the player controls. A finish request opens a confirmation dialog. It also
 * hands the item player the parent's top and bottom overlay views, and reports each as usable only
 * when the pager adapter already holds the playlist fragment and the view exists.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.galvano.media.ui.ControllerDialogActionListener;
import com.galvano.spoch.models.threads.PlaylistContentItem;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.PlaylistItemPlayerFragment;

class PlaylistItemDelegate implements PlaylistItemPlayerFragment.Delegate {

    private final PlaylistPlayerFragment fragment;

    PlaylistItemDelegate(PlaylistPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChanged(PlaylistContentItem contentItem) {
        fragment.presenter.showThread(contentItem.getThread(), contentItem.getKey());
    }

    @Override
    public void onPlaybackCompleted() {
        if (fragment.pagerAdapter != null && fragment.pagerAdapter.getPlaylistFragment() != null) {
            // Before the pager holds the playlist fragment, completion leaves the player's
            // controls as they are.
            fragment.itemFragment.hidePlaybackControls();
        }
    }

    @Override
    public void onFinishRequested() {
        // The dialog is built on the context contextRef currently holds. Its positive button
        // passes the choice to a ControllerDialogActionListener bound to the parent fragment.
        AlertDialog.Builder builder = new AlertDialog.Builder((Context) fragment.contextRef.get());
        builder.setMessage(2131953024);
        builder.setPositiveButton(2131951748, new ControllerDialogActionListener(fragment, 4));
        builder.show();
    }

    @Override
    public View getTopOverlayView() {
        // Both overlay views may be null when the layout lacks them, which is why the has…Overlay
        // checks include them.
        return fragment.controlsView;
    }

    @Override
    public View getBottomOverlayView() {
        return fragment.controlsContainer;
    }

    @Override
    public boolean hasTopOverlay() {
        // These checks match the landscape branch of PlaylistItemConfigurationListener, so an
        // overlay reported as present here is the same one made visible there.
        return fragment.pagerAdapter != null
                && fragment.pagerAdapter.getPlaylistFragment() != null
                && fragment.controlsView != null;
    }

    @Override
    public boolean hasBottomOverlay() {
        return fragment.pagerAdapter != null
                && fragment.pagerAdapter.getPlaylistFragment() != null
                && fragment.controlsContainer != null;
    }
}

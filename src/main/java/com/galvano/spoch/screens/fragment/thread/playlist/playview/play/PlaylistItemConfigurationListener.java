/*
 * Mirrors the item player's orientation on the parent PlaylistPlayerFragment's overlays. Portrait
 * hides the top and bottom control overlays and shows the expand and rotate buttons. Landscape
 * hides those two buttons and shows the overlays only once the pager holds the playlist fragment.
 * It reads and writes the parent's public view fields directly, so onCreateView must have bound
 * them before any callback arrives.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import android.view.View;

import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.PlaylistItemPlayerFragment;

/**
 * Listener interface implementation for the
 * item view changes.
 */
class PlaylistItemConfigurationListener implements PlaylistItemPlayerFragment.OnConfigurationChangedListener {

    /**
     * The owning playlist fragment whose view fields are toggled, held for this listener's
     * lifetime.
     */
    private final PlaylistPlayerFragment fragment;

    PlaylistItemConfigurationListener(PlaylistPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPortrait() {
        if (fragment.controlsView != null) {
            fragment.controlsView.setVisibility(View.GONE);
        }
        if (fragment.controlsContainer != null) {
            fragment.controlsContainer.setVisibility(View.GONE);
        }
        if (fragment.expandButton != null) {
            fragment.expandButton.setVisibility(View.VISIBLE);
        }
        // rotateButton is used without a null check, unlike the other views, so it must already be
        // bound when this runs.
        fragment.rotateButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLandscape() {
        if (fragment.controlsView != null) {
            // An overlay is visible in landscape only when the pager adapter exists and already
            // holds the playlist fragment, which is the same test PlaylistItemDelegate uses in
            // hasTopOverlay and hasBottomOverlay.
            final boolean hasTop = fragment.pagerAdapter != null
                    && fragment.pagerAdapter.getPlaylistFragment() != null
                    && fragment.controlsView != null;
            fragment.controlsView.setVisibility(hasTop ? View.VISIBLE : View.GONE);
        }
        if (fragment.controlsContainer != null) {
            final boolean hasBottom = fragment.pagerAdapter != null
                    && fragment.pagerAdapter.getPlaylistFragment() != null
                    && fragment.controlsContainer != null;
            fragment.controlsContainer.setVisibility(hasBottom ? View.VISIBLE : View.GONE);
        }
        if (fragment.expandButton != null) {
            fragment.expandButton.setVisibility(View.GONE);
        }
        fragment.rotateButton.setVisibility(View.GONE);
    }
}

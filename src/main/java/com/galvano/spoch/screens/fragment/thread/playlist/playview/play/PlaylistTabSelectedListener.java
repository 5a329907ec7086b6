package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab Selected Listener for playlist player tabs.
 */
class PlaylistTabSelectedListener implements TabLayout.OnTabSelectedListener {

    private final PlaylistPlayerFragment fragment;

    /**
     * Constructor.
     * @param fragment  The main PlaylistPlayerFragment.
     */
    PlaylistTabSelectedListener(PlaylistPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // tabAppearance is read at call time, so calls go to the instance rebuilt on each content
        // load.
        fragment.tabAppearance.getMOnTabSelectedListener().onTabSelected(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        fragment.tabAppearance.getMOnTabSelectedListener().onTabUnselected(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Nothing to do on reselection.
    }
}

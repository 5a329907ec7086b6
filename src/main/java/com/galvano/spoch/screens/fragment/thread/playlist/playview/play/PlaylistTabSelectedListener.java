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
    public void a(TabLayout.Tab tab) {
        // tabAppearance is read at call time, so calls go to the instance rebuilt on each content
        // load.
        fragment.tabAppearance.tabSelectedListener.a(tab);
    }

    @Override
    public void b(TabLayout.Tab tab) {
        fragment.tabAppearance.tabSelectedListener.b(tab);
    }

    @Override
    public void c() {
        // Nothing to do on reselection.
    }
}

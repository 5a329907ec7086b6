package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import com.google.android.material.tabs.TabLayout;

/**
 * Forwards select and unselect to the tab appearance's own listener. It reads tabAppearance at
 * call time, so the most recently created one is used.
 */
class PlaylistFragmentTabListener implements TabLayout.OnTabSelectedListener {
    public final PlaylistFragment fragment;

    public PlaylistFragmentTabListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(TabLayout.Tab tab) {
        fragment.tabAppearance.tabSelectedListener.a(tab);
    }

    @Override
    public final void b(TabLayout.Tab tab) {
        fragment.tabAppearance.tabSelectedListener.b(tab);
    }

    @Override
    public final void c() {
        // Reselecting a tab needs no action
    }
}

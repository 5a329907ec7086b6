/*
 * Forwards tab selection and unselection to the listener of the fragment's current
 * TabAppearanceUtility, read at call time, so it keeps up with each rebuild in showThreadAnalysis.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import com.google.android.material.tabs.TabLayout;

class PlaylistFragmentTabListener implements TabLayout.OnTabSelectedListener {
    public final PlaylistFragment fragment;

    public PlaylistFragmentTabListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // tabAppearance is set before this listener is created and added, so it is non-null here.
        fragment.tabAppearance.getMOnTabSelectedListener().onTabSelected(tab);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        fragment.tabAppearance.getMOnTabSelectedListener().onTabUnselected(tab);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Reselecting a tab needs no action
    }
}

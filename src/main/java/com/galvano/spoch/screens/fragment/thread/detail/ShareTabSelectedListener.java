/*
 * Relays TabLayout selection callbacks to the listener held by the fragment's
 * tabAppearanceUtility. That listener is looked up again on every callback, so this follows
 * whichever utility the fragment holds at that moment.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import com.google.android.material.tabs.TabLayout;

/**
 * Forwards each callback to tabAppearanceUtility's listener. showShareDialog sets that utility
 * before registering this.
 */
class ShareTabSelectedListener implements TabLayout.OnTabSelectedListener {

    /**
     * The fragment is kept rather than the listener itself, which is what allows that per-call
     * lookup.
     */
    public final ThreadFragment fragment;

    public ShareTabSelectedListener(ThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.fragment.tabAppearanceUtility.getMOnTabSelectedListener().onTabSelected(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        this.fragment.tabAppearanceUtility.getMOnTabSelectedListener().onTabUnselected(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        this.fragment.tabAppearanceUtility.getMOnTabSelectedListener().onTabReselected(tab);
    }
}

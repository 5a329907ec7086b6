package com.galvano.spoch.screens.fragment.thread.detail;

import com.google.android.material.tabs.TabLayout;

/**
 * Forwards each callback to tabAppearanceUtility's listener. showShareDialog sets that utility
 * before registering this.
 */
class ThreadFragment$4 implements TabLayout.OnTabSelectedListener {

    public final ThreadFragment fragment;

    public ThreadFragment$4(ThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.Tab tab) {
        this.fragment.tabAppearanceUtility.tabSelectedListener.a(tab);
    }

    @Override
    public void b(TabLayout.Tab tab) {
        this.fragment.tabAppearanceUtility.tabSelectedListener.b(tab);
    }

    @Override
    public void c() {
        this.fragment.tabAppearanceUtility.tabSelectedListener.getClass();
    }
}

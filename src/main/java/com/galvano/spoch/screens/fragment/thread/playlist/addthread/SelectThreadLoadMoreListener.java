/*
 * Keeps a reference to the fragment so that the adapter, on binding its loading row, can cast its
 * listener to this type and reach the presenter.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.addthread;

import com.galvano.spoch.screens.fragment.home.OnNeedLoadMoreListener;

class SelectThreadLoadMoreListener implements OnNeedLoadMoreListener {
    public final SelectThreadFragment fragment;

    public SelectThreadLoadMoreListener(SelectThreadFragment selectThreadFragment) {
        this.fragment = selectThreadFragment;
    }
}

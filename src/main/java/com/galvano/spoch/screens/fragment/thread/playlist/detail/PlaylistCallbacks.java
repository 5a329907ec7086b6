/*
 * One callback object serves the refresh, option-menu and other listener interfaces, all routed to
 * a single untyped target. A pull to refresh reloads the thread with the progress flag set. Menu
 * options switch the presenter's view state or open detail screens for the current thread.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.editview.EditPlaylistFragment;

public final class PlaylistCallbacks implements PlaylistDetailPagerAdapter.OnClickListener, SwipyRefreshLayout.OnRefreshListener, EditPlaylistFragment.OnFinishListener, OptionDialog.OnOptionClickedListener {
    /**
     * Held as Object: onRefresh casts it to PlaylistFragment and onOptionClicked casts it to
     * PlaylistPresenter, so the target must match the method in use or a ClassCastException
     * follows.
     */
    public final Object target;

    public PlaylistCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        PlaylistFragment fragment = (PlaylistFragment) target;
        fragment.presenter.loadThread(true, false);
    }

    @Override
    public void onOptionClicked(String option) {
        // Unknown option strings match no branch and do nothing, and calling equals on the literal
        // keeps a null option from throwing.
        PlaylistPresenter presenter = (PlaylistPresenter) target;

        if ("delete".equals(option)) {
            presenter.view.showLoading();
        } else if ("editPlaylist".equals(option)) {
            presenter.view.showThreadDetails(presenter.thread);
        } else if ("editDetail".equals(option)) {
            presenter.view.showThreadInfo(presenter.thread);
        }
    }
}

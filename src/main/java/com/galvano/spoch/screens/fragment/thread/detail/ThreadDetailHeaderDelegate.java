/*
 * Connects a ThreadHeaderFragment to the thread presenter: the header pulls its thread and its
 * draft from the presenter. One listener, built in the constructor, routes the header's edit,
 * share and delete clicks to the presenter's view. The delete click opens an option dialog holding
 * one item keyed "addToPlaylist", whose choice is handled by a ThreadOptionClickListener bound to
 * the presenter.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.videos.draft.ThreadDraft;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;
import com.galvano.spoch.screens.dialog.optiondialog.OptionItem;
import com.galvano.spoch.screens.fragment.thread.commonview.header.ThreadHeaderFragment;

import java.util.ArrayList;

class ThreadDetailHeaderDelegate implements ThreadHeaderFragment.ThreadHeaderDelegate {
    public final ThreadHeaderFragment.OnClickItemListener listener;
    public final ThreadPresenter presenter;

    public ThreadDetailHeaderDelegate(ThreadPresenter presenter) {
        // The anonymous listener reads presenter through the outer instance only when a click
        // happens, so assigning presenter after building the listener still gives clicks a set
        // field.
        listener = new ThreadHeaderFragment.OnClickItemListener() {
            @Override
            public final void onEditClick() {
                ThreadDetailHeaderDelegate.this.presenter.view.showOverlay();
            }

            @Override
            public final void onShareClick() {
                ThreadDetailHeaderDelegate.this.presenter.view.hideContent();
            }

            @Override
            public final void onDeleteClick() {
                ThreadPresenter threadPresenter = ThreadDetailHeaderDelegate.this.presenter;
                ArrayList arrayList = new ArrayList();
                // The item's label is read from the view's context at click time, so the dialog is
                // built fresh on every delete click.
                arrayList.add(new OptionItem("addToPlaylist", threadPresenter.view.getContext().getString(2131952853), -16745729, true));
                OptionDialog options = OptionDialog.newInstance(arrayList);
                options.listener = new ThreadOptionClickListener(threadPresenter, 1);
                ThreadDetailHeaderDelegate.this.presenter.view.showOptionDialog(options);
            }
        };
        this.presenter = presenter;
    }

    @Override
    public final Thread getThread() {
        return this.presenter.getThread();
    }

    @Override
    public final ThreadHeaderFragment.OnClickItemListener getClickItemListener() {
        return this.listener;
    }

    @Override
    public final ThreadDraft getDraft() {
        // Returns whatever draft the presenter's createHeaderFragment last built for the current
        // user, team and thread.
        return this.presenter.threadDraft;
    }
}

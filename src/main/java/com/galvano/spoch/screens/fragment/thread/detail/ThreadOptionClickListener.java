/*
 * Turns an option-dialog key into one call on the presenter's view, using the integer kind given
 * at construction. Kind 0 handles six thread menu keys: shareVideo, deleteVideo, copyToRoom,
 * meetingMode, editDetails and editTags. Any other kind reacts only to addToPlaylist. Keys that
 * match nothing return without effect.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;

public final class ThreadOptionClickListener implements OptionDialog.OnOptionClickedListener {
    public final int kind;
    public final ThreadPresenter presenter;

    public ThreadOptionClickListener(ThreadPresenter threadPresenter, int kind) {
        this.kind = kind;
        this.presenter = threadPresenter;
    }

    @Override
    public final void onOptionClicked(String optionKey) {
        int i = this.kind;
        ThreadPresenter threadPresenter = this.presenter;
        switch (i) {
            case 0:
                // Each matched key makes exactly one view call and returns. Any key outside these
                // six falls to default and is ignored.
                switch (optionKey) {
                    case "shareVideo":
                        threadPresenter.view.notifyDataChanged();
                        return;
                    case "deleteVideo":
                        threadPresenter.view.onDeleteSuccess();
                        return;
                    case "copyToRoom":
                        threadPresenter.view.showEmptyState();
                        return;
                    case "meetingMode":
                        threadPresenter.view.dismissOptionDialog();
                        return;
                    case "editDetails":
                        threadPresenter.view.hideProgress();
                        return;
                    case "editTags":
                        threadPresenter.view.refreshView();
                        return;
                    default:
                        return;
                }
            default:
                // The constant is written first, so a null key compares as false here instead of
                // throwing.
                if ("addToPlaylist".equals(optionKey))
                {
                    threadPresenter.view.showRetryButton();
                    return;
                }
                return;
        }
    }
}

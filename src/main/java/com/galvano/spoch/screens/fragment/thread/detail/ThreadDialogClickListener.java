/*
 * Handles a button press in a thread dialog by the integer kind given at construction. Kind 0
 * deletes the presenter's current thread through RoomService and passes a
 * ThreadRefetchResultHandler built on that presenter as the callback. Kind 1 opens the
 * copy-to-room dialog with false, and any other kind opens it with true.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import android.content.DialogInterface;

import com.galvano.spoch.networks.services.RoomService;

public final class ThreadDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ThreadFragment fragment;

    public ThreadDialogClickListener(int kind, ThreadFragment threadFragment) {
        this.kind = kind;
        this.fragment = threadFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i2 = this.kind;
        ThreadFragment threadFragment = this.fragment;
        switch (i2) {
            case 0:
                ThreadPresenter threadPresenter = threadFragment.presenter;
                DetailedThread detailedThread = threadPresenter.detailedThread;
                // The room id is the thread context's id, and presenter.detailedThread must
                // already be loaded here.
                RoomService.deleteThread(detailedThread.thread.getContext().id, detailedThread.thread.getId(),
                        new ThreadRefetchResultHandler(threadPresenter));
                return;
            case 1:
                threadFragment.showCopyToRoomDialog(false);
                return;
            default:
                threadFragment.showCopyToRoomDialog(true);
                return;
        }
    }
}

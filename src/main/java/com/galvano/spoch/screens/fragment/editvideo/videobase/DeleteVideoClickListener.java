/*
 * Dialog button handler that posts a delete event on the default EventBus and then finishes the
 * activity 250 ms later through FinishActivityRunnable.
 */
package com.galvano.spoch.screens.fragment.editvideo.videobase;

import android.content.DialogInterface;
import android.os.Handler;

import com.galvano.spoch.models.eventbus.DeleteLocalAndDownloadVideoEvent;
import com.galvano.spoch.models.eventbus.DeleteLocalVideoEvent;

import org.greenrobot.eventbus.EventBus;

public final class DeleteVideoClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BaseVideoView view;

    public DeleteVideoClickListener(BaseVideoView baseVideoView, int mode) {
        this.mode = mode;
        this.view = baseVideoView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i2 = this.mode;
        BaseVideoView baseVideoView = this.view;
        // Mode 0 posts DeleteLocalAndDownloadVideoEvent, and any other mode posts
        // DeleteLocalVideoEvent.
        switch (i2) {
            case 0:
                EventBus.getDefault().post(new DeleteLocalAndDownloadVideoEvent());
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a Looper thread such as the UI thread.
                new Handler().postDelayed(new FinishActivityRunnable(baseVideoView, 1), 250L);
                return;
            default:
                EventBus.getDefault().post(new DeleteLocalVideoEvent());
                new Handler().postDelayed(new FinishActivityRunnable(baseVideoView, 0), 250L);
                return;
        }
    }
}

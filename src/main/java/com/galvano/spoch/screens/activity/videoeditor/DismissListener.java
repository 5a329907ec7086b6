/*
 * Closes the video editor when a dialog is dismissed. Mode 0 treats the target as a
 * VideoEditorActivity and calls finish on it. Any other mode treats the target as a BaseVideoView
 * and calls its finishActivity. A target of the wrong type for its mode throws ClassCastException.
 */
package com.galvano.spoch.screens.activity.videoeditor;

import android.content.DialogInterface;

import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoView;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int actionMode;
    public final Object target;

    public DismissListener(Object target, int mode) {
        this.actionMode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int mode = this.actionMode;
        Object target = this.target;
        switch (mode) {
            case 0:
                VideoEditorActivity videoEditorActivity = (VideoEditorActivity) target;
                int activityMode = VideoEditorActivity.DEFAULT_MODE;
                videoEditorActivity.finish();
                return;
            default:
                ((BaseVideoView) target).finishActivity();
                return;
        }
    }
}

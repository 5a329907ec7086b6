/*
 * Routes a view click to a preview fragment action chosen by an integer code set at construction.
 * Codes come in pairs that do the same thing: 0 and 1 toggle play or pause, 4 and 5 click the
 * video view, 6 and 7 go to the previous tag, and 8 and higher go to the next tag. Code 2 closes
 * the preview.
 */
package com.galvano.spoch.screens.fragment.editvideo.previewmode;

import android.view.View;

public final class VideoPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final VideoPreviewFragment fragment;

    public VideoPreviewClickListener(VideoPreviewFragment videoPreviewFragment, int i) {
        this.action = i;
        this.fragment = videoPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.onPlayPauseClicked();
                return;
            case 1:
                this.fragment.onPlayPauseClicked();
                return;
            case 2:
                this.fragment.closePreview();
                return;
            case 3:
                VideoPreviewFragment videoPreviewFragment = this.fragment;
                // The button stays disabled until the code-1 callback's
                // onResolutionDialogDismissed enables it again, so a second tap cannot act before
                // then.
                videoPreviewFragment.setResolutionDismissedListener(new VideoPreviewCallbacks(videoPreviewFragment, 1));
                videoPreviewFragment.resolutionTextView.setEnabled(false);
                return;
            case 4:
                this.fragment.videosView.performClick();
                return;
            case 5:
                this.fragment.videosView.performClick();
                return;
            case 6:
                this.fragment.onPreviousTagClicked();
                return;
            case 7:
                this.fragment.onPreviousTagClicked();
                return;
            case 8:
                this.fragment.onNextTagClicked();
                return;
            // Also reached by any code above 8.
            default:
                this.fragment.onNextTagClicked();
                return;
        }
    }
}

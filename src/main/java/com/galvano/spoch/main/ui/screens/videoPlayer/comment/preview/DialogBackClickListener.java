/*
 * Handles the dialog's button by first closing the dialog and then sending a back press to the
 * fragment's host activity.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview;

import android.content.DialogInterface;

public final class DialogBackClickListener implements DialogInterface.OnClickListener {
    public final VideoCommentPreviewFragment fragment;

    public DialogBackClickListener(VideoCommentPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        VideoCommentPreviewFragment.Companion companion = VideoCommentPreviewFragment.Companion;
        dialogInterface.dismiss();
        // The button index is ignored, so any button acts the same; requireActivity() throws
        // IllegalStateException if the fragment is detached.
        this.fragment.requireActivity().onBackPressed();
    }
}

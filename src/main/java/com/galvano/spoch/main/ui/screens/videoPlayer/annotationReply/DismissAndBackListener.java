/*
 * Handles a dialog button by dismissing the dialog first and then calling onBackPressed on the
 * fragment's activity. requireActivity throws IllegalStateException if the fragment is no longer
 * attached when the button is pressed.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import android.content.DialogInterface;

public final class DismissAndBackListener implements DialogInterface.OnClickListener {
    public final VideoAnnotationReplyFragment fragment;

    public DismissAndBackListener(VideoAnnotationReplyFragment videoAnnotationReplyFragment) {
        this.fragment = videoAnnotationReplyFragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        VideoAnnotationReplyFragment.Companion companion = VideoAnnotationReplyFragment.Companion;
        dialogInterface.dismiss();
        VideoAnnotationReplyFragment videoAnnotationReplyFragment = this.fragment;
        videoAnnotationReplyFragment.requireActivity().onBackPressed();
    }
}

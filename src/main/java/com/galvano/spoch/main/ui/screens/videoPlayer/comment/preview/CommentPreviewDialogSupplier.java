/*
 * Builds one of two values on demand for the comment preview fragment, chosen by a fixed variant.
 * Variant 0 gives a blocking alert dialog whose single button leaves the screen; any other variant
 * gives the view model's last position.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

public final class CommentPreviewDialogSupplier implements Function0 {
    // Selects which value invoke() returns.
    public final int variant;
    public final VideoCommentPreviewFragment fragment;

    public CommentPreviewDialogSupplier(VideoCommentPreviewFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only variant 0 builds the dialog; every other variant value falls to the default branch
        // and returns getLastPosition().
        switch (this.variant) {
            case 0:
                VideoCommentPreviewFragment.Companion companion = VideoCommentPreviewFragment.Companion;
                VideoCommentPreviewFragment videoCommentPreviewFragment = this.fragment;
                AlertDialog.Builder builder = new AlertDialog.Builder(videoCommentPreviewFragment.requireContext());
                builder.setPositiveButton(videoCommentPreviewFragment.getString(2131951748), new DialogBackClickListener(videoCommentPreviewFragment));
                // Not cancelable, so back or an outside tap does not close it, and the positive
                // button is the only way out.
                builder.setCancelable(false);
                androidx.appcompat.app.AlertDialog alertDialogCreate = builder.create();
                alertDialogCreate.getClass();
                // The dialog is created but not shown, so the caller must call show().
                return alertDialogCreate;
            default:
                VideoCommentPreviewFragment.Companion companion2 = VideoCommentPreviewFragment.Companion;
                return this.fragment.getViewModel().getLastPosition();
        }
    }
}

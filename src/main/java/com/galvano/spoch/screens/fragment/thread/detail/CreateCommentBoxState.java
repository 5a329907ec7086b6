package com.galvano.spoch.screens.fragment.thread.detail;

/**
 * Whether the thread detail screen offers the comment box, and whether the hint below it shows.
 * ThreadFragment.hideShareDialog builds it from the team and thread permissions.
 */
public final class CreateCommentBoxState {
    public final boolean canComment;
    public final boolean hintVisible;

    public CreateCommentBoxState(boolean canComment, boolean hintVisible) {
        this.canComment = canComment;
        this.hintVisible = hintVisible;
    }
}

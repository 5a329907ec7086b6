package com.galvano.spoch.utils.videos.callback;

/**
 * Receives the text entered in the save dialog and posts it as a comment.
 */
public interface OnOkSave {
    void postComment(String body);
}

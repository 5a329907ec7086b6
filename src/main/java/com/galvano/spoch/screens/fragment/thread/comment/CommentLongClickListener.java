/*
 * Turns a long press on a comment row into a request to show the delete dialog for that comment.
 * The request goes through whichever item listener the adapter holds at press time.
 */
package com.galvano.spoch.screens.fragment.thread.comment;

import android.view.View;

import com.galvano.spoch.models.comment.Comment;

public final class CommentLongClickListener implements View.OnLongClickListener {
    public final int position;
    public final ThreadCommentsAdapter adapter;
    public final Comment comment;

    public CommentLongClickListener(ThreadCommentsAdapter adapter, Comment comment, int position) {
        this.position = position;
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public boolean onLongClick(View v) {
        // Position 0 and every other position take the same path. The listener is read from the
        // adapter when the press happens, so one set after binding still gets the call. True is
        // returned even when no listener is set, so the long press is always consumed.
        switch (position){
            case 0:
                CommentItemListener listener = adapter.itemClickListener;
                if (listener != null) {
                    listener.showDeleteDialog(comment);
                }
                return true;
            default:
                CommentItemListener listener2 = adapter.itemClickListener;
                if (listener2 != null) {
                    listener2.showDeleteDialog(comment);
                }
                return true;
        }

    }

}

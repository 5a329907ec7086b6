package com.galvano.spoch.screens.fragment.thread.comment;

import androidx.appcompat.app.AlertDialog;

import com.galvano.spoch.R;
import com.galvano.spoch.models.comment.Comment;
import com.galvano.spoch.models.threads.PermissionThreadType;
import com.galvano.spoch.utils.permissions.LinkPermissions;

/**
 * The comments list's item listener. ThreadCommentsFragment sets it on its adapter; a long press
 * asks to delete a comment, and VideoPreviewClickListener opens a video comment through
 * outerFragment.
 */
public final class CommentItemListener implements ThreadCommentsAdapter.OnCommentItemClickListener {
   public final ThreadCommentsFragment outerFragment;

   public CommentItemListener(ThreadCommentsFragment outerFragment) {
      this.outerFragment = outerFragment;
   }

   public void showDeleteDialog(final Comment comment) {
      // The dialog is shown only if the comment's links grant delete permission; otherwise a
      // long press does nothing.
      if (new LinkPermissions(comment.getLinks()).hasPermission(PermissionThreadType.Delete.rawValue())) {
         final ThreadCommentsFragment fragment = this.outerFragment;

         AlertDialog.Builder builder = new AlertDialog.Builder(fragment.contextRef.get());
         builder.setMessage(R.string.deleteComment);
         builder.setNegativeButton(R.string.cancel, null);
         builder.setPositiveButton(R.string.delete, new DeleteCommentDialogListener(fragment, comment));
         builder.show();
      }

   }
}

/*
 * Click listener that only dismisses the dialog given to its constructor. ReplyItemAction attaches
 * it to the delete dialog's cancel text, so the reply is left untouched.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
   public final AlertDialog dialog;

   public DismissDialogClickListener(AlertDialog dialog) {
      super();
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      VideoAnnotationReplyFragment.Companion companion = VideoAnnotationReplyFragment.Companion;
      this.dialog.dismiss();
   }
}

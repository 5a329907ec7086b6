/*
 * Confirms the deletion of one reply. On click it reads the fragment's view model and, for a
 * non-blank reply id, launches DeleteAnnotationReplyKt.deleteAnnotationReply in the view model's
 * coroutine scope. It then dismisses the dialog it was built with. ReplyItemAction id 2 attaches
 * it to the delete dialog's confirm text.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelKt;

import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteReplyClickListener implements View.OnClickListener {
   public final VideoAnnotationReplyFragment fragment;
   public final String replyId;
   public final AlertDialog dialog;

   public DeleteReplyClickListener(VideoAnnotationReplyFragment fragment, String replyId, AlertDialog dialog) {
      super();
      this.fragment = fragment;
      this.replyId = replyId;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      VideoAnnotationReplyFragment.Companion companion = VideoAnnotationReplyFragment.Companion;
      VideoAnnotationReplyViewModel viewModel = this.fragment.getViewModel();
      String replyId = this.replyId;
      // The delete is launched only for a non-blank id. The dialog is dismissed in
      // either case.
      if (!StringsKt.isBlank(replyId)) {
         // launch returns at once, so the dismissal below does not wait for the delete to finish,
         // and the coroutine runs in the view model scope rather than the dialog's.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                 (scope, continuation) -> DeleteAnnotationReplyKt.deleteAnnotationReply(viewModel, replyId, continuation));
      }

      this.dialog.dismiss();
   }
}

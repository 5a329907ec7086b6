package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of three reply-screen actions chosen by actionId. Ids 0 and 1 return Unit; any other id
 * returns the AlertDialog it built.
 */
public final class ReplyClickAction implements Function0 {
   public final int actionId;
   public final VideoAnnotationReplyFragment fragment;

   public ReplyClickAction(VideoAnnotationReplyFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      VideoAnnotationReplyFragment fragment = this.fragment;
      switch (this.actionId) {
         case 0: {
            VideoAnnotationReplyFragment.Companion companion = VideoAnnotationReplyFragment.Companion;
            // Uses the same ClickGuard key as the edit action in ReplyItemAction, and is tied to
            // the fragment's lifecycle scope.
            // A new reply: the result now goes to a new-reply callback, and the drawing screen
            // opens on the canvas annotation's frame.
            fragment.getViewModel().getClickGuard().handleClick("DrawAnnotateBtnClick", LifecycleKt.getCoroutineScope(fragment.getLifecycle()), continuation -> {
               fragment.resetReplyHandler();
               fragment.bindShapeDelegate();
               ApplyCanvasAnnotationKt.applyCanvasAnnotation(fragment);
               return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
         }
         case 1: {
            VideoAnnotationReplyFragment.Companion companion = VideoAnnotationReplyFragment.Companion;
            fragment.showSettingsDialog();
            return Unit.INSTANCE;
         }
         // The dialog is built and returned but never shown here, so the caller must show it.
         default: {
            VideoAnnotationReplyFragment.Companion companion = VideoAnnotationReplyFragment.Companion;
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setPositiveButton(fragment.getString(2131951748), new DismissAndBackListener(fragment));
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.getClass();
            return dialog;
         }
      }
   }
}

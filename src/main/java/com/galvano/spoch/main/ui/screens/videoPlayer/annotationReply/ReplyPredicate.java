/*
 * Adapts handler to java.util.function.Predicate: test passes the value to handler.invoke and
 * unboxes the result, so the handler must return a non-null Boolean or test throws.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import java.util.function.Predicate;

public final class ReplyPredicate implements Predicate {
   public final androidx.navigationevent.compose.CaptureFreeFunction handler;

   public ReplyPredicate(androidx.navigationevent.compose.CaptureFreeFunction handler) {
      this.handler = handler;
   }

   @Override
   public final boolean test(Object value) {
      VideoAnnotationReplyFragment.Companion companion = VideoAnnotationReplyFragment.Companion;
      return (Boolean) this.handler.invoke(value);
   }
}

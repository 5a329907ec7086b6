/*
 * Composes the video annotation reply screen from one fragment. When composer.q accepts the
 * changed bits, it reads the fragment's view model, obtains six callbacks bound to that fragment
 * and calls AnnotationReplyViewKt.AnnotationReplyView with them. Otherwise it calls composer.F and
 * composes nothing. Each callback is taken from, or stored with, the composer through the same
 * sequence of composer.A, composer.y and composer.r calls, in a fixed order.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class AnnotationReplyFragmentContent implements Function2 {
   public final VideoAnnotationReplyFragment fragment;

   public AnnotationReplyFragmentContent(VideoAnnotationReplyFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // changedArg must be a non-null Integer. For changed = 3, changed & 1 is 1 and (changed & 3)
      // != 2 is true.
      int changed = (Integer) changedArg;
      VideoAnnotationReplyFragment.Companion companion = VideoAnnotationReplyFragment.Companion;
      if (composer.q(changed & 1, (changed & 3) != 2)) {
         OpaqueKey invocationKey = ComposerKt.a;
         VideoAnnotationReplyFragment fragment = this.fragment;
         VideoAnnotationReplyViewModel viewModel = fragment.getViewModel();

         // Each callback is remembered and recreated only when the fragment instance changes.
         boolean fragmentChanged = composer.A(fragment);
         Object fragmentReference = composer.y();
         // A new object is built when composer.A returned true or composer.y returned
         // Composer.Companion.b; otherwise the object from composer.y is reused as it is.
         if (fragmentChanged || fragmentReference == Composer.Companion.b) {
            fragmentReference = new VideoAnnotationReplyFragment$onViewCreated$1$1$1$1(fragment);
            composer.r(fragmentReference);
         }

         // The object is cast through KFunction to Function0, so whatever is held here must
         // implement both.
         Function0 fragmentFunction = (Function0) (KFunction) fragmentReference;
         fragmentChanged = composer.A(fragment);
         Object drawAnnotateClick = composer.y();
         if (fragmentChanged || drawAnnotateClick == Composer.Companion.b) {
            // ReplyClickAction id 0 runs the click-guarded draw-annotation steps, while id 1 below
            // shows the fragment's settings dialog.
            drawAnnotateClick = new ReplyClickAction(fragment, 0);
            composer.r(drawAnnotateClick);
         }

         Function0 drawAnnotateFunction = (Function0) drawAnnotateClick;
         fragmentChanged = composer.A(fragment);
         Object settingsClick = composer.y();
         if (fragmentChanged || settingsClick == Composer.Companion.b) {
            settingsClick = new ReplyClickAction(fragment, 1);
            composer.r(settingsClick);
         }

         Function0 settingsFunction = (Function0) settingsClick;
         fragmentChanged = composer.A(fragment);
         Object replySelect = composer.y();
         if (fragmentChanged || replySelect == Composer.Companion.b) {
            // The ReplyItemAction ids pick the reply action: 1 selects the reply, 0 edits it and 2
            // opens its delete-confirmation dialog.
            replySelect = new ReplyItemAction(fragment, 1);
            composer.r(replySelect);
         }

         Function1 replySelectFunction = (Function1) replySelect;
         fragmentChanged = composer.A(fragment);
         Object editReply = composer.y();
         if (fragmentChanged || editReply == Composer.Companion.b) {
            editReply = new ReplyItemAction(fragment, 0);
            composer.r(editReply);
         }

         Function1 editReplyFunction = (Function1) editReply;
         fragmentChanged = composer.A(fragment);
         Object deleteReply = composer.y();
         if (fragmentChanged || deleteReply == Composer.Companion.b) {
            deleteReply = new ReplyItemAction(fragment, 2);
            composer.r(deleteReply);
         }

         // The three Function0 callbacks come before the three Function1 callbacks (select, edit,
         // delete), and 0 is passed as the changed flags.
         AnnotationReplyViewKt.AnnotationReplyView(viewModel, fragmentFunction, drawAnnotateFunction, settingsFunction, replySelectFunction, editReplyFunction, (Function1) deleteReply, composer, 0);
      } else {
         composer.F();
      }

      return Unit.INSTANCE;
   }
}

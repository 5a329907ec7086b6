/*
 * Runs one of three loading-screen composables, picked by previewId: 0 runs the shimmer box
 * preview, 1 the loading screen, and any other value the adaptive loading screen. Each gets the
 * composer and the value from RecomposeScopeImplKt.a(1).
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingScreenPreviewer implements Function2 {
   public final int previewId;

   /**
    * The first constructor argument is discarded, so only previewId affects invoke.
    */
   public LoadingScreenPreviewer(int unusedFlags, int previewId) {
      this.previewId = previewId;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int previewId = this.previewId;
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      switch (previewId) {
         case 0:
            AnnoataionReplyLoadingScreenKt.ShimmerBoxPreview(composer, RecomposeScopeImplKt.a(1));
            return Unit.INSTANCE;
         case 1:
            AnnoataionReplyLoadingScreenKt.LoadingScreen(composer, RecomposeScopeImplKt.a(1));
            return Unit.INSTANCE;
         default:
            AnnoataionReplyLoadingScreenKt.AdaptiveLoadingScreen(composer, RecomposeScopeImplKt.a(1));
            return Unit.INSTANCE;
      }
   }
}

/*
 * Stores a modifier, a shape and two int flag values. When invoked, it calls
 * AnnoataionReplyLoadingScreenKt.ShimmerBox with them and the given composer.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingScreenComposable implements Function2 {
   public final Modifier modifier;
   public final CornerBasedShape shape;
   public final int changed;
   public final int defaultFlags;

   public LoadingScreenComposable(Modifier modifier, CornerBasedShape shape, int changed, int defaultFlags) {
      this.modifier = modifier;
      this.shape = shape;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // Bit 1 is forced on before the update, so for changed = 4 the value passed in is 5.
      // defaultFlags goes through unchanged as ShimmerBox's last argument.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      AnnoataionReplyLoadingScreenKt.ShimmerBox(this.modifier, this.shape, composer, updatedFlags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}

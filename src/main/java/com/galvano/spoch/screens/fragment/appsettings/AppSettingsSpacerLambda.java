/*
 * Restart lambda that redraws AppSettingsViewKt.VerticalSpacer with the captured height.
 */
package com.galvano.spoch.screens.fragment.appsettings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppSettingsSpacerLambda implements Function2 {
   /**
    * The only captured value, passed unchanged on every invoke.
    */
   public final float height;

   /**
    * The int argument is not stored. Flags always come from updateChangedFlags(7), whatever changedFlags holds.
    */
   public AppSettingsSpacerLambda(float height, int changed) {
      this.height = height;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedFlags) {
      Composer composer = (Composer) composerObject;
      ((Number) changedFlags).intValue();
      AppSettingsViewKt.VerticalSpacer(this.height, composer, RecomposeScopeImplKt.updateChangedFlags(7));
      return Unit.INSTANCE;
   }
}

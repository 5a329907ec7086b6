package com.galvano.spoch.screens.fragment.appsettings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppSettingsSpacerLambda implements Function2 {
   public final float height;

   /**
    * The int argument is not stored. Flags always come from updateChangedFlags(7), whatever obj2 holds.
    */
   public AppSettingsSpacerLambda(float f, int i) {
      this.height = f;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      ((Number) obj2).intValue();
      AppSettingsViewKt.VerticalSpacer(this.height, composer, RecomposeScopeImplKt.updateChangedFlags(7));
      return Unit.INSTANCE;
   }
}

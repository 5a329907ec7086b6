/*
 * Restart lambda that redraws one SettingsActionButton from the arguments captured at its last
 * call.
 */
package com.galvano.spoch.screens.fragment.appsettings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls SettingsActionButton again with the captured arguments. The changed value is ORed with 1
 * before updateChangedFlags(), so 6 becomes 7 and 7 stays 7.
 */
public final class AppSettingsItemLambda implements Function2 {
   /**
    * Changed flags from the original call; the low bit is forced on before they are passed.
    */
   public final int changed;
   public final Function0 onClick;
   /**
    * Passed to SettingsActionButton unchanged on every call.
    */
   public final int defaults;
   public final boolean enabled;
   public final String text;

   public AppSettingsItemLambda(String text, boolean enabled, Function0 onClick, int changed, int defaults) {
      this.text = text;
      this.enabled = enabled;
      this.onClick = onClick;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedFlags) {
      Composer composer = (Composer) composerObject;
      ((Number) changedFlags).intValue();
      // The incoming changedFlags are ignored, so only the captured values shape this call.
      AppSettingsViewKt.SettingsActionButton(this.text, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
      return Unit.INSTANCE;
   }
}

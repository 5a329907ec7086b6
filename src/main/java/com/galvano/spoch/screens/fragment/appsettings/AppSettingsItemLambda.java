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
   public final int changed;
   public final Function0 onClick;
   public final int defaults;
   public final boolean enabled;
   public final String text;

   public AppSettingsItemLambda(String str, boolean z, Function0 function0, int i, int i2) {
      this.text = str;
      this.enabled = z;
      this.onClick = function0;
      this.changed = i;
      this.defaults = i2;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      ((Number) obj2).intValue();
      AppSettingsViewKt.SettingsActionButton(this.text, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
      return Unit.INSTANCE;
   }
}

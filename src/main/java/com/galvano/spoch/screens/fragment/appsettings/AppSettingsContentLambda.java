/*
 * Composable lambdas for the settings screen, chosen by variant. Variant 0 draws the top bar with
 * a back callback remembered in the composer. Variant 1 renders the whole AppSettingsScreen for
 * the captured view model.
 */
package com.galvano.spoch.screens.fragment.appsettings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppSettingsContentLambda implements Function2 {
   public final int variant;
   public final AppSettingsViewModel viewModel;

   /**
    * The int argument is not stored, and this form always gives variant 1.
    */
   public AppSettingsContentLambda(AppSettingsViewModel appSettingsViewModel, int i) {
      this.variant = 1;
      this.viewModel = appSettingsViewModel;
   }

   /**
    * The single-argument form gives variant 0, the top bar.
    */
   public AppSettingsContentLambda(AppSettingsViewModel appSettingsViewModel) {
      this.variant = 0;
      this.viewModel = appSettingsViewModel;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedFlags) {
      Composer composer = (Composer) composerObject;
      int i = this.variant;
      AppSettingsViewModel appSettingsViewModel = this.viewModel;
      switch (i) {
         case 0:
            int intValue = ((Number) changedFlags).intValue();
            // With flags 2, (2 & 3) != 2 is false and the low bit is 0; with flags 3 the inputs
            // are true and 1. When shouldExecute returns false, the group is skipped.
            if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
               boolean viewModelChanged = composer.changedInstance(appSettingsViewModel);
               Object backCallback = composer.rememberedValue();
               // A back-press callback (event variant 2) is created and stored only when the view
               // model instance changed or nothing is remembered yet. Otherwise the stored instance is reused.
               if (viewModelChanged || backCallback == Composer.Companion.getEmpty()) {
                  backCallback = new AppSettingEventLambda(appSettingsViewModel, 2);
                  composer.updateRememberedValue(backCallback);
               }
               // The remembered callback is passed with changed flags 0.
               AppSettingsViewKt.SettingsTopBar((Function0) backCallback, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         default:
            ((Number) changedFlags).intValue();
            // Flags come from updateChangedFlags(1) no matter what value changedFlags holds.
            AppSettingsViewKt.AppSettingsScreen(appSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
      }
   }
}

/*
 * Turns a click into one settings event sent through the view model. invoke reads the variant
 * fixed at construction, picks the matching AppSettingEvent singleton, calls sendEvent and returns
 * Unit.
 */
package com.galvano.spoch.screens.fragment.appsettings;

import com.galvano.spoch.screens.fragment.appsettings.model.AppSettingEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppSettingEventLambda implements Function0 {
   /**
    * Set once in the constructor and never changed. Values 0 to 6 select, in order, copy version,
    * logout dialog, back press, notification settings, terms, privacy policy and network status.
    */
   public final int variant;
   public final AppSettingsViewModel viewModel;

   public AppSettingEventLambda(AppSettingsViewModel appSettingsViewModel, int variant) {
      this.variant = variant;
      this.viewModel = appSettingsViewModel;
   }

   @Override
   public final Object invoke() {
      int i = this.variant;
      AppSettingsViewModel appSettingsViewModel = this.viewModel;
      switch (i) {
         case 0:
            appSettingsViewModel.sendEvent(AppSettingEvent.CopyVersion.INSTANCE);
            return Unit.INSTANCE;
         case 1:
            appSettingsViewModel.sendEvent(AppSettingEvent.ShowLogoutDialog.INSTANCE);
            return Unit.INSTANCE;
         case 2:
            appSettingsViewModel.sendEvent(AppSettingEvent.OnBackPressed.INSTANCE);
            return Unit.INSTANCE;
         case 3:
            appSettingsViewModel.sendEvent(AppSettingEvent.OpenNotificationSettings.INSTANCE);
            return Unit.INSTANCE;
         case 4:
            appSettingsViewModel.sendEvent(AppSettingEvent.OpenTermsAndConditions.INSTANCE);
            return Unit.INSTANCE;
         case 5:
            appSettingsViewModel.sendEvent(AppSettingEvent.OpenPrivacyPolicy.INSTANCE);
            return Unit.INSTANCE;
         case 6:
            appSettingsViewModel.sendEvent(AppSettingEvent.OpenNetworkStatus.INSTANCE);
            return Unit.INSTANCE;
         // Any other variant, such as 7 or a negative number, sends CopyUserId.
         default:
            appSettingsViewModel.sendEvent(AppSettingEvent.CopyUserId.INSTANCE);
            return Unit.INSTANCE;
      }
   }
}

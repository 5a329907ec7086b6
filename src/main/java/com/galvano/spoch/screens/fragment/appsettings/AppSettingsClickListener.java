/*
 * Click handler for the settings fragment that turns meeting mode on or off through the view
 * model's MeetingModeService. Every change is tagged with APP_SETTINGS as its source.
 */
package com.galvano.spoch.screens.fragment.appsettings;

import android.view.View;

import com.galvano.spoch.main.domain.analytics.MeetingModeStateChangeSource;

public final class AppSettingsClickListener implements View.OnClickListener {
   public final int action;
   public final AppSettingsFragment fragment;

   public AppSettingsClickListener(AppSettingsFragment appSettingsFragment, int action) {
      this.action = action;
      this.fragment = appSettingsFragment;
   }

   @Override
   public final void onClick(View view) {
      int i = this.action;
      AppSettingsFragment appSettingsFragment = this.fragment;
      switch (i) {
         // Action 0 turns meeting mode off.
         case 0:
            appSettingsFragment.getViewModel().getMeetingModeService().disableMeetingMode(MeetingModeStateChangeSource.APP_SETTINGS);
            return;
         // Any other action, including 1 or a negative value, turns it on.
         default:
            appSettingsFragment.getViewModel().getMeetingModeService().enableMeetingMode(MeetingModeStateChangeSource.APP_SETTINGS);
            return;
      }
   }
}

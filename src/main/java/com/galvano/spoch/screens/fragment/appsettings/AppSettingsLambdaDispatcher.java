package com.galvano.spoch.screens.fragment.appsettings;

import androidx.compose.runtime.Composer;

import com.galvano.spoch.main.ui.components.meetingMode.MeetingModeContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content lambda shared by the meeting mode singletons. Kind 13 draws the meeting mode
 * icon, any other kind the meeting mode title.
 */
public final class AppSettingsLambdaDispatcher implements Function2 {
   public final int kind;

   public AppSettingsLambdaDispatcher(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedFlags) {
      Composer composer = (Composer) composerObject;
      int intValue = ((Number) changedFlags).intValue();
      if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
         switch (this.kind) {
            case 13:
               MeetingModeContentKt.MeetingModeIcon(composer, 0);
               break;
            default:
               MeetingModeContentKt.MeetingModeTitle(composer, 0);
               break;
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}

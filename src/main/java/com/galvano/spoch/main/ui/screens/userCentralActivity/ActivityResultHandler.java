/*
 * Serves two roles from one pair of fields. As an activity-result callback, it forwards the result
 * to the activity's onResetPassResult. As an Rx action, it routes an emitted value to the router's
 * annotation-reply result handler for kind 0, or to its error handler for any other kind.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import rx.functions.Action1;

public final class ActivityResultHandler implements Action1, ActivityResultCallback {
   // selects which handler call() forwards to
   public final int kind;
   public final Object target;

   public ActivityResultHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onActivityResult(Object result) {
      // This path ignores kind, so the target must be a UserCentralActivity or the cast throws
      // ClassCastException.
      UserCentralActivity.onResetPassResult((UserCentralActivity)this.target, (ActivityResult)result);
   }

   @Override
   public void call(Object value) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            Router.onAnnotationReplyResult((androidx.compose.foundation.contextmenu.c)target, value);
            return;
         default:
            // Any non-zero kind treats the value as a Throwable and the target as a Router.
            Router.onAnnotationReplyError((Router)target, (Throwable)value);
            return;
      }
   }
}

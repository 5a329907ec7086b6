/*
 * Adapts an RxJava Single subscription to one of two static network-listener calls on
 * UserCentralActivity. The integer fixed at construction picks the call: kind 0 starts the
 * listener, and any other value stops it.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity;

import rx.Single;
import rx.SingleSubscriber;

public final class ActivityOnSubscribe implements Single.OnSubscribe {
   // selects which subscription body runs
   public final int kind;
   public final UserCentralActivity activity;

   public ActivityOnSubscribe(UserCentralActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void call(Object value) {
      int kind = this.kind;
      UserCentralActivity activity = this.activity;
      // The raw OnSubscribe passes an untyped value, so it is cast to the subscriber type that
      // both static methods take.
      SingleSubscriber subscriber = (SingleSubscriber)value;
      switch (kind) {
         case 0:
            UserCentralActivity.onStartNetworkListener(activity, subscriber);
            return;
         default:
            UserCentralActivity.onStopNetworkListener(activity, subscriber);
            return;
      }
   }
}

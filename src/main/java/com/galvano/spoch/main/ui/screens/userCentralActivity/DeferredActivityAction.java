/*
 * Defers one of three calls until this Kotlin Function0 is invoked. Kinds 0 and 1 run the two
 * onCreate actions on the stored activity, and any other kind runs the router action. Whatever the
 * chosen call returns is passed straight back.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity;

import kotlin.jvm.functions.Function0;

public final class DeferredActivityAction implements Function0 {
   // selects the target call; 0 and 1 take the activity, others the router
   public final int kind;
   public final Object target;

   public DeferredActivityAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            return UserCentralActivity$onCreate$1$1$3.onCreateActionPrimary((UserCentralActivity)target);
         case 1:
            return UserCentralActivity$onCreate$1$1$3.onCreateActionSecondary((UserCentralActivity)target);
         // Every kind other than 0 or 1 lands here, so the target must then be a Router.
         default:
            return Router.runRouterAction((Router)target);
      }
   }
}

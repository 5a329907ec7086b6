/*
 * Captures a router, a user context and an invitation intent action, and defers one of two router
 * invite actions until invoke. Kind 0 runs the primary action and any other kind runs the
 * secondary one. The result of that call is returned unchanged.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity;

import kotlin.jvm.functions.Function0;

public final class RouterInvitationAction implements Function0 {
   // selects which of the two invitation actions runs
   public final int kind;
   public final Router router;
   public final RouterActionUserContext context;
   public final IntentAction.Invitation invitation;

   public RouterInvitationAction(Router router, RouterActionUserContext context, IntentAction.Invitation invitation, int kind) {
      this.kind = kind;
      this.router = router;
      this.context = context;
      this.invitation = invitation;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            return Router.runInviteActionPrimary(this.router, this.context, this.invitation);
         // Every non-zero kind falls through to the secondary invite action.
         default:
            return Router.runInviteActionSecondary(this.router, this.context, this.invitation);
      }
   }
}

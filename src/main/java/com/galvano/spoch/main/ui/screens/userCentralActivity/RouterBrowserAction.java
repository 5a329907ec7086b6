/*
 * Captures a router, a user context and a browser intent action, and defers one of two router
 * browser actions until invoke. Kind 0 runs the primary action and any other kind runs the
 * secondary one. The result of that call is returned unchanged.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity;

import kotlin.jvm.functions.Function0;

public final class RouterBrowserAction implements Function0 {
   // selects which of the two browser actions runs
   public final int kind;
   public final Router router;
   public final RouterActionUserContext context;
   public final IntentAction.Browser browser;

   public RouterBrowserAction(Router router, RouterActionUserContext context, IntentAction.Browser browser, int kind) {
      this.kind = kind;
      this.router = router;
      this.context = context;
      this.browser = browser;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            return Router.runBrowserActionPrimary(this.router, this.context, this.browser);
         // Every non-zero kind falls through to the secondary action.
         default:
            return Router.runBrowserActionSecondary(this.router, this.context, this.browser);
      }
   }
}

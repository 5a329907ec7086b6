/*
 * Runnable that hands a stored RolloutsState to a RolloutsStateSubscriber through
 * onRolloutsStateChanged each time it runs, so the notification can be given to any executor.
 */
package app.rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateNotifier implements Runnable {
   public final int mode;
   public final RolloutsStateSubscriber subscriber;
   public final RolloutsState state;

   public RolloutsStateNotifier(RolloutsStateSubscriber subscriber, RolloutsState state, int mode) {
      this.mode = mode;
      this.subscriber = subscriber;
      this.state = state;
   }

   @Override
   public final void run() {
      // Case 0 and the default branch make the same call, so every mode value delivers the same
      // state to the same subscriber.
      switch (this.mode) {
         case 0:
            this.subscriber.onRolloutsStateChanged(this.state);
            break;
         default:
            this.subscriber.onRolloutsStateChanged(this.state);
      }

   }
}

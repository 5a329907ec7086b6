/*
 * Error handler for the revealer's subscriptions. It prints the error to standard output and
 * clears the field that matches its variant: subscription for 0, secondarySubscription for any
 * other value. It always calls flushDeferred, and only after that field is cleared.
 */
package com.galvano.spoch.utils.coachmarks;

import rx.functions.Action1;

/**
 * Logs the error, clears the subscription that failed and calls flushDeferred on the revealer.
 */
public final class CoachMarksErrorLogger implements Action1<Throwable> {

  public final int variant;

  public final CoachMarksRevealer revealer;

  public CoachMarksErrorLogger(CoachMarksRevealer revealer, int variant) {
    this.variant = variant;
    this.revealer = revealer;
  }

  @Override public void call(Throwable throwable) {
    String message = "Some error occurred: " + throwable;
    if (variant == 0) {
      System.out.println(message);
      revealer.subscription = null;
    } else {
      revealer.secondarySubscription = null;
      System.out.println(message);
    }
    revealer.flushDeferred();
  }
}

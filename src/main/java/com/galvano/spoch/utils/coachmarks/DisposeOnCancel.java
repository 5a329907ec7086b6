package com.galvano.spoch.utils.coachmarks;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.concurrent.atomic.AtomicReference;

import rx.functions.Cancellable;

/**
 * On cancel, disposes an rx java 2 observer (variants 0 and 1) or marks the given reference as
 * cancelled (any other variant).
 */
public final class DisposeOnCancel implements Cancellable {

  public final int variant;

  public final AtomicReference subscription;

  public DisposeOnCancel(AtomicReference subscription, int variant) {
    this.variant = variant;
    this.subscription = subscription;
  }

  /**
   * Variants 0 and 1 share the dispose path. Every other value, negatives included, stores Boolean
   * true in the reference.
   */
  @Override public void cancel() {
    switch (variant) {
      case 0:
      case 1:
        DisposableHelper.dispose((LambdaObserver) subscription);
        return;
      default:
        subscription.set(true);
    }
  }
}

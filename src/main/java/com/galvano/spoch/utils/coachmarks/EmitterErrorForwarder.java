package com.galvano.spoch.utils.coachmarks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Emitter;

/**
 * Forwards errors to the wrapped {@link Emitter}.
 */
public final class EmitterErrorForwarder implements Function1<Throwable, Unit> {

  // Identifies the creating call site; every variant forwards the error the same way
  public final int variant;

  public final Emitter emitter;

  public EmitterErrorForwarder(Emitter emitter, int variant) {
    this.variant = variant;
    this.emitter = emitter;
  }

  /**
   * Returns Unit.INSTANCE because a Function1 returning Unit must give Kotlin callers a non-null
   * value.
   */
  @Override public Unit invoke(Throwable error) {
    emitter.onError(error);
    return Unit.INSTANCE;
  }
}

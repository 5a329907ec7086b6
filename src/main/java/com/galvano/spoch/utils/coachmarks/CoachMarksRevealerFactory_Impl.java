/*
 * Dagger-generated CoachMarksRevealerFactory; its constructor accepts a CoachMarksRevealer_Factory
 * but keeps no reference to it.
 */
package com.galvano.spoch.utils.coachmarks;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachMarksRevealerFactory_Impl implements CoachMarksRevealerFactory {
  public CoachMarksRevealerFactory_Impl(CoachMarksRevealer_Factory delegateFactory) {
  }
}

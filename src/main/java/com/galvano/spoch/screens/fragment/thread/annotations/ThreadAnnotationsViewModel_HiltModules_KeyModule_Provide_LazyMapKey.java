/*
 * Dagger-generated holder of a single int constant used as the KeyModule provide lazy map key.
 */
package com.galvano.spoch.screens.fragment.thread.annotations;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ThreadAnnotationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int PROVIDE_LAZY_MAP_KEY = 0;
}

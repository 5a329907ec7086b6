/*
 * Holds a single constant, provideMapKey, set to 0 and marked for Dagger as an identifier name
 * string.
 */
package com.galvano.spoch.main.ui.screens.home.latestThreads;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LatestThreadsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideMapKey = 0;
}

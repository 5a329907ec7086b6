/*
 * Holds a single constant, bindsMapKey, set to 0 and marked for Dagger as an identifier name
 * string.
 */
package com.galvano.spoch.main.ui.screens.home.latestThreads;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LatestThreadsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsMapKey = 0;
}

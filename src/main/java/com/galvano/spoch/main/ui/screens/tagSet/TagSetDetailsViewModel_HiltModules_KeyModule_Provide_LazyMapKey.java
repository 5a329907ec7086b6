/*
 * Holds a single int KEY constant tied to the KeyModule binding of TagSetDetailsViewModel.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TagSetDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}

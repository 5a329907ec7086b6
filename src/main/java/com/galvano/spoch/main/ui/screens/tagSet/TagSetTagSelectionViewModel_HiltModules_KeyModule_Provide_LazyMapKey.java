/*
 * Declares lazyMapKeyId as the constant 0 for the key module's provide binding; the class holds
 * nothing else.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TagSetTagSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKeyId = 0;
}

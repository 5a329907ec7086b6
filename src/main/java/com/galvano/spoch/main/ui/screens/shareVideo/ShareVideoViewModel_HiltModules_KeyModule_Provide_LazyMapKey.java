/*
 * Holds one constant key of 0, marked with IdentifierNameString, for the KeyModule provide
 * binding.
 */
package com.galvano.spoch.main.ui.screens.shareVideo;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ShareVideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}

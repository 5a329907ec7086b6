/*
 * Holds one constant key, zero, for the key module's provision, marked with Dagger's
 * identifier-name annotation.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AiSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int identifierKey = 0;
}

/*
 * Holds one constant key, zero, marked with Dagger's identifier-name annotation; the class has no
 * other members.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AiSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int identifierKey = 0;
}

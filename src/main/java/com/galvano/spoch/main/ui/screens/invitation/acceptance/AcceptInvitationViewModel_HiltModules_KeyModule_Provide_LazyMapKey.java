/*
 * Defines one compile-time int constant, MAP_KEY, and nothing else.
 */
package com.galvano.spoch.main.ui.screens.invitation.acceptance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AcceptInvitationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int MAP_KEY = 0;
}

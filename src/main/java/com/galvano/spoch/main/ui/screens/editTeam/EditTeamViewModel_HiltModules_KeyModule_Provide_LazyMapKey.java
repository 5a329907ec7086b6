/*
 * Holds a single constant key of 0 for the key module's lazy map key.
 */
package com.galvano.spoch.main.ui.screens.editTeam;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EditTeamViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}

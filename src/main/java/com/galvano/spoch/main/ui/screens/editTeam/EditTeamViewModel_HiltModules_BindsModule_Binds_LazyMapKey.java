/*
 * Holds a single constant key of 0 for the binds module's lazy map key.
 */
package com.galvano.spoch.main.ui.screens.editTeam;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EditTeamViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}

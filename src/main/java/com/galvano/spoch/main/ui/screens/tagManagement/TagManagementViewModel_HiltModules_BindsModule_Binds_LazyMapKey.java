/*
 * Declares a single constant, KEY, fixed at 0, under Dagger's identifier-name-string annotation.
 */
package com.galvano.spoch.main.ui.screens.tagManagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TagManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}

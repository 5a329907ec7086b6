/*
 * Dagger key class for the view model's binds-module map entry; it carries only the constant KEY.
 */
package com.galvano.spoch.screens.fragment.appsettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AppSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}

/*
 * Holds the view model's class name as the lazy class key for the key-module set entry. The field
 * typed as UserCentralViewModel keeps that class referenced so the name still resolves.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class UserCentralViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralViewModel";

  @KeepFieldType
  static UserCentralViewModel _unused;
}

/*
 * Holds a single compile-time int constant, MAP_KEY, and no other members.
 */
package com.galvano.spoch.main.ui.screens.home.rooms.models;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RoomsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int MAP_KEY = 0;
}

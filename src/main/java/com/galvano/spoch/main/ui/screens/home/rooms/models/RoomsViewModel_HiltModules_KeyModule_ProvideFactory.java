/*
 * Supplies Boolean.TRUE from every get call and reads no state. Loading the nested InstanceHolder
 * runs its static block, which constructs one factory.
 */
package com.galvano.spoch.main.ui.screens.home.rooms.models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    // Creates the factory when the holder class is loaded.
    static {
      new RoomsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}

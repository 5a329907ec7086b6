/*
 * Dagger factory whose get() returns Boolean.TRUE on every call; it has no providers and no state.
 * InstanceHolder builds one factory in its static initializer, which runs when that nested class
 * is first loaded.
 */
package com.galvano.spoch.main.ui.screens.tagManagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TagManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new TagManagementViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}

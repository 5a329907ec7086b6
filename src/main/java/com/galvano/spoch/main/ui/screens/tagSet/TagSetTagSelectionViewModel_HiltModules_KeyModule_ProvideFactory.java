/*
 * Supplies the Boolean value for the view model's key module through the Factory interface; every
 * get call returns Boolean.TRUE.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TagSetTagSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Boolean.TRUE is a shared constant, so every call returns the same object.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new TagSetTagSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}

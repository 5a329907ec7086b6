/*
 * Factory whose get returns Boolean.TRUE on every call, without providers or state.
 */
package com.galvano.spoch.main.ui.screens.tagSet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TagSetDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  // The static block runs once, when InstanceHolder is first loaded. The private constructor keeps
  // the holder from being instantiated.
  public static final class InstanceHolder {
    static {
      new TagSetDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}

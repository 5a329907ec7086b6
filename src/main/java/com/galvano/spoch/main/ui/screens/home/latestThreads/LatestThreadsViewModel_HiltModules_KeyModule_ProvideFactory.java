/*
 * Dagger factory with no dependencies whose get() returns Boolean.TRUE on every call.
 */
package com.galvano.spoch.main.ui.screens.home.latestThreads;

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
public final class LatestThreadsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  // The static initializer creates a factory when the holder class is loaded but keeps no
  // reference to it, and the private constructor prevents instances of the holder itself.
  public static final class InstanceHolder {
    static {
      new LatestThreadsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}

/*
 * Dagger factory for the key-set entry of UserCentralViewModel. create always returns the single
 * shared instance in InstanceHolder. get and provide both delegate to KeyModule.provide, so every
 * call yields true.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserCentralViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserCentralViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserCentralViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder is initialized on first access to INSTANCE, so the shared instance is built
   * lazily without explicit locking.
   */
  public static final class InstanceHolder {
    static final UserCentralViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserCentralViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

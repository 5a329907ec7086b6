/*
 * A Dagger factory whose get always returns Boolean.TRUE. InstanceHolder keeps one shared
 * instance, created when that nested class is first initialized, and its private constructor
 * prevents further holders.
 */
package com.galvano.spoch.main.ui.screens.shareVideo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    private static final ShareVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareVideoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

/*
 * Factory for the key module's Boolean binding. get always returns Boolean.TRUE and needs no
 * dependencies.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PauseTimerMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PauseTimerMenuViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}

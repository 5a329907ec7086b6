/*
 * Factory that builds a PauseTimerMenuViewModel on each get call; the view model needs no
 * dependencies.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PauseTimerMenuViewModel_Factory implements Factory<PauseTimerMenuViewModel> {
  @Override
  public final PauseTimerMenuViewModel get() {
    // No caching: each call returns a fresh instance.
    return new PauseTimerMenuViewModel();
  }

  public static final class InstanceHolder {
    static {
      new PauseTimerMenuViewModel_Factory();
    }

    private InstanceHolder() {
    }
  }
}

/*
 * Factory for the key module's provision that takes no dependencies and returns Boolean.TRUE on
 * every get call. The nested holder's static block creates one instance when that holder class is
 * first loaded.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AiSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new AiSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}

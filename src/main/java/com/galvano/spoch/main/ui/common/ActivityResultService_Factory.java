/*
 * Dagger factory that builds a new ActivityResultService on every get call, because the factory is
 * unscoped and the constructor takes no arguments.
 */
package com.galvano.spoch.main.ui.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityResultService_Factory implements Factory<ActivityResultService> {
  @Override
  public ActivityResultService get() {
    return new ActivityResultService();
  }

  public static final class InstanceHolder {
    static {
      // The holder's static initializer builds a factory once, when the holder class is first
      // initialized.
      new ActivityResultService_Factory();
    }

    private InstanceHolder() {}
  }
}

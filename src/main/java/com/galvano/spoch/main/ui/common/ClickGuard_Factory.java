/*
 * Dagger factory whose get call returns a new ClickGuard each time; there is no scope and there
 * are no dependencies.
 */
package com.galvano.spoch.main.ui.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClickGuard_Factory implements Factory<ClickGuard> {
  @Override
  public ClickGuard get() {
    return new ClickGuard();
  }

  public static final class InstanceHolder {
    static {
      // This runs once, when the InstanceHolder class is first initialized.
      new ClickGuard_Factory();
    }

    private InstanceHolder() {}
  }
}

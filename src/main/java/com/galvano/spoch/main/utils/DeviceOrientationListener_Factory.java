/*
 * Dagger factory whose get builds a new DeviceOrientationListener on every call from the Context
 * the injected provider returns.
 */
package com.galvano.spoch.main.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceOrientationListener_Factory implements Factory<DeviceOrientationListener> {
  public final Provider<Context> contextProvider;

  private DeviceOrientationListener_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceOrientationListener get() {
    // The Context is read on each call rather than stored, so each listener receives whatever the
    // provider currently returns.
    Context context = contextProvider.get();
    return new DeviceOrientationListener(context);
  }
}

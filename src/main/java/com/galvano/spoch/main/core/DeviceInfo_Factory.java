/*
 * Dagger factory that makes a fresh DeviceInfo on each get(), looking up the Context from its
 * provider at call time.
 */
package com.galvano.spoch.main.core;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceInfo_Factory implements Factory<DeviceInfo> {
  public final Provider<Context> contextProvider;

  private DeviceInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final DeviceInfo get() {
    // The Context is fetched per call; the factory keeps only the provider, never a Context.
    Context context = contextProvider.get();
    return new DeviceInfo(context);
  }
}

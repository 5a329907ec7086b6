/*
 * Dagger factory with no inputs that returns NetworkStateTracker.Companion.getInstance() on every
 * get(), leaving creation and reuse of the tracker to that companion accessor.
 */
package com.galvano.spoch.main.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkStateTrackerModule_ProvideNetworkStateTrackerFactory implements Factory<NetworkStateTracker> {
  @Override
  public final NetworkStateTracker get() {
    return NetworkStateTracker.Companion.getInstance();
  }

  public static final class InstanceHolder {
    static {
      new NetworkStateTrackerModule_ProvideNetworkStateTrackerFactory();
    }

    private InstanceHolder() {
    }
  }
}

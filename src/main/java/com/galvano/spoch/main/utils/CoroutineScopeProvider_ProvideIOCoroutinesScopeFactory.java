/*
 * Dagger factory for an IO CoroutineScope that keeps no state of its own. Each get delegates to
 * provideIOCoroutinesScope on the CoroutineScopeProviderSource companion, so whether callers share
 * a scope is decided there.
 */
package com.galvano.spoch.main.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoroutineScopeProvider_ProvideIOCoroutinesScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    // null checks on the module and companion instances
    CoroutineScopeProvider.INSTANCE.getClass();
    CoroutineScopeProviderSource.Companion.getClass();
    // Any caching of the scope instance belongs to the companion method, since this factory keeps
    // nothing between calls.
    return CoroutineScopeProviderSource.Companion.provideIOCoroutinesScope();
  }

  public static final class InstanceHolder {
    static {
      new CoroutineScopeProvider_ProvideIOCoroutinesScopeFactory();
    }

    private InstanceHolder() {}
  }
}

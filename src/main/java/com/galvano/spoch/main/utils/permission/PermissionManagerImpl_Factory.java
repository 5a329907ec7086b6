/*
 * Dagger factory that builds a new PermissionManagerImpl on each get() call, reading the Context
 * from the held provider at that moment rather than when the factory is made.
 */
package com.galvano.spoch.main.utils.permission;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionManagerImpl_Factory implements Factory<PermissionManagerImpl> {
  public final Provider<Context> contextProvider;

  private PermissionManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionManagerImpl get() {
    // A fresh instance per call, because nothing here caches the result.
    return new PermissionManagerImpl(contextProvider.get());
  }
}

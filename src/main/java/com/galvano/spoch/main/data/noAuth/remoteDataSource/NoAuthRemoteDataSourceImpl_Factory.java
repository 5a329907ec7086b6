/*
 * Builds a fresh NoAuthRemoteDataSourceImpl on each get(), from a Retrofit service and a coroutine
 * scope taken from their providers. Unlike the session factories, it keeps no cache and needs no
 * app manager or user session.
 */
package com.galvano.spoch.main.data.noAuth.remoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoAuthRemoteDataSourceImpl_Factory implements Factory<NoAuthRemoteDataSourceImpl> {
  private final Provider<NoAuthRetrofitService> serviceProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private NoAuthRemoteDataSourceImpl_Factory(Provider<NoAuthRetrofitService> serviceProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public NoAuthRemoteDataSourceImpl get() {
    // The service is resolved before the scope, matching the constructor's parameter order.
    NoAuthRetrofitService service = serviceProvider.get();
    CoroutineScope scope = scopeProvider.get();
    return new NoAuthRemoteDataSourceImpl(service, scope);
  }
}

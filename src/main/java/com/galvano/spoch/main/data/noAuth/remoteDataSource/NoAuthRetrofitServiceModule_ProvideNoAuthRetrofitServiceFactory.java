/*
 * Produces the NoAuthRetrofitService from the provided Retrofit instance with no session lookup or
 * cache, so it never touches AppManager or UserAppSession.
 */
package com.galvano.spoch.main.data.noAuth.remoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoAuthRetrofitServiceModule_ProvideNoAuthRetrofitServiceFactory implements Factory<NoAuthRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  private NoAuthRetrofitServiceModule_ProvideNoAuthRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NoAuthRetrofitService get() {
    Retrofit retrofit = retrofitProvider.get();
    // Each get() calls Retrofit.create again, which returns a new proxy rather than a shared one.
    return retrofit.create(NoAuthRetrofitService.class);
  }
}

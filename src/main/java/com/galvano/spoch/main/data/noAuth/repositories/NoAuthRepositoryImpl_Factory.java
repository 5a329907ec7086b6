/*
 * Builds a NoAuthRepositoryImpl for Dagger from a NoAuthRemoteDataSource taken from the supplied
 * provider. Nothing is cached here, so each get call yields a new repository.
 */
package com.galvano.spoch.main.data.noAuth.repositories;

import com.galvano.spoch.main.data.noAuth.remoteDataSource.NoAuthRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NoAuthRepositoryImpl_Factory implements Factory<NoAuthRepositoryImpl> {
  public final Provider<NoAuthRemoteDataSource> remoteDataSourceProvider;

  private NoAuthRepositoryImpl_Factory(Provider<NoAuthRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public NoAuthRepositoryImpl get() {
    // Resolved on every call, so each repository wraps whatever instance the provider returns at
    // that moment.
    NoAuthRemoteDataSource remoteDataSource = remoteDataSourceProvider.get();
    return new NoAuthRepositoryImpl(remoteDataSource);
  }
}

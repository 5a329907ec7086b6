/*
 * Dagger factory that builds a new AppManagerPreUserSessionStartRepository on every get(). It
 * pulls a coroutine scope and a no-auth repository from its two providers and passes them to the
 * constructor. The factory caches nothing, so each call yields a distinct object.
 */
package com.galvano.spoch.main.core;

import com.galvano.spoch.main.data.noAuth.repositories.NoAuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppManagerPreUserSessionStartRepository_Factory implements Factory<AppManagerPreUserSessionStartRepository> {
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<NoAuthRepository> noAuthRepositoryProvider;

  private AppManagerPreUserSessionStartRepository_Factory(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<NoAuthRepository> noAuthRepositoryProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.noAuthRepositoryProvider = noAuthRepositoryProvider;
  }

  @Override
  public final AppManagerPreUserSessionStartRepository get() {
    // Providers are read in constructor-argument order, scope first, and only when get() runs, not
    // when the factory is created.
    CoroutineScope coroutineScope = coroutineScopeProvider.get();
    NoAuthRepository noAuthRepository = noAuthRepositoryProvider.get();
    return new AppManagerPreUserSessionStartRepository(coroutineScope, noAuthRepository);
  }
}

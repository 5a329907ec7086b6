/*
 * Dagger factory that constructs a new SelectedTeamResolver on each get(), giving it the Context
 * and a coroutine scope from its two providers.
 */
package com.galvano.spoch.main.core;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectedTeamResolver_Factory implements Factory<SelectedTeamResolver> {
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  private SelectedTeamResolver_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public final SelectedTeamResolver get() {
    // Both dependencies are looked up at call time, context before scope, so a failure in the
    // context provider means the scope provider is never asked.
    Context context = contextProvider.get();
    CoroutineScope coroutineScope = coroutineScopeProvider.get();
    return new SelectedTeamResolver(context, coroutineScope);
  }
}

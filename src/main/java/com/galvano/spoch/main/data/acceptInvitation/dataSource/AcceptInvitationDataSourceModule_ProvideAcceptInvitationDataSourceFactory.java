/*
 * Supplies the AcceptInvitationDataSource for the signed-in user session. get() resolves a
 * coroutine scope, the invitation Retrofit service and the AppManager. The static provide method
 * then looks in the current session's lazy container, returning the instance stored there or
 * building an AcceptInvitationDataSourceImpl and storing it. The service it receives comes from
 * the Retrofit-service factory in this document, which caches in the same container.
 */
package com.galvano.spoch.main.data.acceptInvitation.dataSource;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AcceptInvitationDataSourceModule_ProvideAcceptInvitationDataSourceFactory implements Factory {
  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<AcceptInvitationRetrofitService> serviceProvider;

  public final Provider<AppManager> managerProvider;

  private AcceptInvitationDataSourceModule_ProvideAcceptInvitationDataSourceFactory(
      Provider<CoroutineScope> scopeProvider, Provider<AcceptInvitationRetrofitService> serviceProvider,
      Provider<AppManager> managerProvider) {
    this.scopeProvider = scopeProvider;
    this.serviceProvider = serviceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final Object get() {
    // All three providers are called on every get(), even when a cached instance is returned and
    // the scope and service go unused.
    return provideAcceptInvitationDataSource(scopeProvider.get(), serviceProvider.get(), managerProvider.get());
  }

  public static AcceptInvitationDataSource provideAcceptInvitationDataSource(CoroutineScope scope,
      AcceptInvitationRetrofitService service, AppManager manager) {
    AppSession session = manager.currentSession;
    // Throws ClassCastException when the current session is not a UserAppSession, and
    // NullPointerException when currentSession is null.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    String name = AcceptInvitationDataSourceImpl.class.getName();
    // Reuse the session-scoped instance, creating it on first use.
    LinkedHashMap instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      instance = new AcceptInvitationDataSourceImpl(scope, service);
      instances.put(name, instance);
    }
    return (AcceptInvitationDataSource) instance;
  }
}

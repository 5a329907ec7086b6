/*
 * Supplies the AiSummaryDataSource, built from a coroutine scope and the AI-summary Retrofit
 * service and kept once per user session. get() resolves all three providers. The static provide
 * method then checks the current session's lazy container under AiSummaryDataSourceImpl's class
 * name and constructs the implementation only when that entry is absent. The service comes from
 * the Retrofit-service factory in this document, and the result feeds the repository factory.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource;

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
public final class AiSummaryDataSourceModule_ProvideKptDataSourceFactory implements Factory {
  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<AiSummaryRetrofitService> serviceProvider;

  public final Provider<AppManager> managerProvider;

  private AiSummaryDataSourceModule_ProvideKptDataSourceFactory(
      Provider<CoroutineScope> scopeProvider, Provider<AiSummaryRetrofitService> serviceProvider,
      Provider<AppManager> managerProvider) {
    this.scopeProvider = scopeProvider;
    this.serviceProvider = serviceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final Object get() {
    // Scope and service are resolved on every call, even though they are used only when the entry
    // is missing.
    return provideKptDataSource(scopeProvider.get(), serviceProvider.get(), managerProvider.get());
  }

  public static AiSummaryDataSource provideKptDataSource(CoroutineScope scope,
      AiSummaryRetrofitService service, AppManager manager) {
    AppSession session = manager.currentSession;
    // Casting fails with ClassCastException unless the current session is a UserAppSession.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    String name = AiSummaryDataSourceImpl.class.getName();
    // Reuse the session-scoped instance, creating it on first use.
    LinkedHashMap instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      instance = new AiSummaryDataSourceImpl(scope, service);
      instances.put(name, instance);
    }
    return (AiSummaryDataSource) instance;
  }
}

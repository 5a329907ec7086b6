/*
 * Supplies the AiSummaryRepository for the current user session by wrapping the
 * AiSummaryDataSource from sourceProvider in an AiSummaryRepositoryImpl. The static provide method
 * stores that object in the session's lazy container under the implementation's class name. Later
 * calls in the same session get the stored repository, and the data source they pass is ignored.
 */
package com.galvano.spoch.main.data.aiSummary.repository;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.aiSummary.dataSource.AiSummaryDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AiSummaryRepositoryModule_ProvideKptRepositoryFactory implements Factory {
  public final Provider<AiSummaryDataSource> sourceProvider;

  public final Provider<AppManager> managerProvider;

  private AiSummaryRepositoryModule_ProvideKptRepositoryFactory(
      Provider<AiSummaryDataSource> sourceProvider, Provider<AppManager> managerProvider) {
    this.sourceProvider = sourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final Object get() {
    return provideKptRepository(sourceProvider.get(), managerProvider.get());
  }

  public static AiSummaryRepository provideKptRepository(AiSummaryDataSource source,
      AppManager manager) {
    AppSession session = manager.currentSession;
    // Requires the current session to be a UserAppSession; a null session throws
    // NullPointerException on the field read.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    String name = AiSummaryRepositoryImpl.class.getName();
    // Reuse the session-scoped instance, creating it on first use.
    LinkedHashMap instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      instance = new AiSummaryRepositoryImpl(source);
      instances.put(name, instance);
    }
    // Throws ClassCastException if the entry under this key holds an object of another type.
    return (AiSummaryRepository) instance;
  }
}

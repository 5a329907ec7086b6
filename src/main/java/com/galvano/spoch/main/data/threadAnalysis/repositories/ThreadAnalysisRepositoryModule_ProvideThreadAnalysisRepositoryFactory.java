/*
 * Supplies the ThreadAnalysisRepository dependency so that each user session shares one repository
 * object. The get method pulls a data source and the AppManager from its two providers and passes
 * them to the static provide method. That method reads the current session's lazy container map
 * and returns the object stored there, or builds a ThreadAnalysisRepositoryImpl and stores it
 * first.
 */
package com.galvano.spoch.main.data.threadAnalysis.repositories;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.ThreadAnalysisDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadAnalysisRepositoryModule_ProvideThreadAnalysisRepositoryFactory implements Factory<ThreadAnalysisRepository> {
  private final Provider<ThreadAnalysisDataSource> threadAnalysisDataSourceProvider;

  private final Provider<AppManager> managerProvider;

  private ThreadAnalysisRepositoryModule_ProvideThreadAnalysisRepositoryFactory(
      Provider<ThreadAnalysisDataSource> threadAnalysisDataSourceProvider,
      Provider<AppManager> managerProvider) {
    this.threadAnalysisDataSourceProvider = threadAnalysisDataSourceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ThreadAnalysisRepository get() {
    // Both providers are resolved before the cache is checked, so a data source is obtained even
    // when a cached repository is returned and that argument goes unused.
    return provideThreadAnalysisRepository(threadAnalysisDataSourceProvider.get(), managerProvider.get());
  }

  public static ThreadAnalysisRepository provideThreadAnalysisRepository(
      ThreadAnalysisDataSource threadAnalysisDataSource, AppManager manager) {
    // One instance per user session, cached by implementation class name
    AppSession session = manager.currentSession;
    // The cast requires the current session to be a UserAppSession, otherwise it throws
    // ClassCastException. A null session passes the cast but throws NullPointerException when the
    // field is read.
    LazyContainer container = ((UserAppSession) session).lazyContainer;
    String key = ThreadAnalysisRepositoryImpl.class.getName();
    LinkedHashMap instances = container.instances;
    Object instance = instances.get(key);
    // The data source is bound into the repository only on the first call in a session.
    if (instance == null) {
      instance = new ThreadAnalysisRepositoryImpl(threadAnalysisDataSource);
      instances.put(key, instance);
    }
    return (ThreadAnalysisRepository) instance;
  }
}

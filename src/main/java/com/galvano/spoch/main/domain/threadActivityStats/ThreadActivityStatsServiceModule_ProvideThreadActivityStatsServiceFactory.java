/*
 * Supplies ThreadActivityStatsService to Dagger as one ThreadActivityStatsServiceImpl per user
 * session. get resolves the repository and the AppManager and hands them to the static proxy. The
 * proxy takes the current session's LazyContainer map and returns the object stored under the
 * implementation's class name. It builds and stores a new one only on a miss. The repository
 * passed on later calls is ignored once an instance is cached.
 */
package com.galvano.spoch.main.domain.threadActivityStats;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.threadActivityStats.repositories.ThreadActivityStatsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadActivityStatsServiceModule_ProvideThreadActivityStatsServiceFactory implements Factory<ThreadActivityStatsService> {
  public final Provider<ThreadActivityStatsRepository> threadActivityStatsRepositoryProvider;

  public final Provider<AppManager> appManagerProvider;

  private ThreadActivityStatsServiceModule_ProvideThreadActivityStatsServiceFactory(
      Provider<ThreadActivityStatsRepository> threadActivityStatsRepositoryProvider,
      Provider<AppManager> appManagerProvider) {
    this.threadActivityStatsRepositoryProvider = threadActivityStatsRepositoryProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ThreadActivityStatsService get() {
    // The repository provider runs on every call, even when the cached instance is returned.
    return proxyProvideThreadActivityStatsService(threadActivityStatsRepositoryProvider.get(), appManagerProvider.get());
  }

  public static ThreadActivityStatsService proxyProvideThreadActivityStatsService(
      ThreadActivityStatsRepository threadActivityStatsRepository, AppManager appManager) {
    // One instance per user session, cached under the implementation's class name
    AppSession appSession = appManager.currentSession;
    // A session that is not a UserAppSession fails this cast with ClassCastException, and a null
    // session throws NullPointerException.
    LazyContainer lazyContainer = ((UserAppSession) appSession).lazyContainer;
    // The key is the implementation's fully qualified class name, so it cannot collide with other
    // services that cache under their own impl class names.
    String name = ThreadActivityStatsServiceImpl.class.getName();
    LinkedHashMap<String, Object> instances = lazyContainer.instances;
    Object instance = instances.get(name);
    // A missing entry and an entry mapped to null are treated the same way: a new instance
    // replaces it.
    if (instance == null) {
      instance = new ThreadActivityStatsServiceImpl(threadActivityStatsRepository);
      instances.put(name, instance);
    }
    // The cast assumes the stored object under this key implements ThreadActivityStatsService.
    return (ThreadActivityStatsService) instance;
  }
}

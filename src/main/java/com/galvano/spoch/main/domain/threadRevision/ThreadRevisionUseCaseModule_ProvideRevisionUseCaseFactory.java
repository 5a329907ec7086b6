/*
 * Supplies ThreadRevisionUseCase to Dagger as one ThreadRevisionUseCaseImpl per user session.
 * Unlike the other session-scoped providers, it has no static proxy. get performs the session-map
 * lookup inline, keyed by the implementation's class name. It builds and stores a new instance
 * only when that entry is absent.
 */
package com.galvano.spoch.main.domain.threadRevision;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.threadRevision.repositories.ThreadRevisionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadRevisionUseCaseModule_ProvideRevisionUseCaseFactory implements Factory<ThreadRevisionUseCase> {
  public final Provider<ThreadRevisionRepository> threadRevisionRepositoryProvider;

  public final Provider<AppManager> appManagerProvider;

  private ThreadRevisionUseCaseModule_ProvideRevisionUseCaseFactory(
      Provider<ThreadRevisionRepository> threadRevisionRepositoryProvider,
      Provider<AppManager> appManagerProvider) {
    this.threadRevisionRepositoryProvider = threadRevisionRepositoryProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ThreadRevisionUseCase get() {
    // Both dependencies are resolved before the cache check, so their providers run even on a
    // cache hit.
    ThreadRevisionRepository threadRevisionRepository = threadRevisionRepositoryProvider.get();
    AppManager appManager = appManagerProvider.get();
    // One instance per user session, cached under the implementation's class name
    AppSession appSession = appManager.currentSession;
    // A session that is not a UserAppSession throws ClassCastException here; a null session throws
    // NullPointerException.
    LazyContainer lazyContainer = ((UserAppSession) appSession).lazyContainer;
    String name = ThreadRevisionUseCaseImpl.class.getName();
    LinkedHashMap<String, Object> instances = lazyContainer.instances;
    Object instance = instances.get(name);
    // An entry mapped to null is treated as absent and replaced.
    if (instance == null) {
      instance = new ThreadRevisionUseCaseImpl(threadRevisionRepository);
      instances.put(name, instance);
    }
    // The cast assumes only a ThreadRevisionUseCase is stored under this class-name key.
    return (ThreadRevisionUseCase) instance;
  }
}

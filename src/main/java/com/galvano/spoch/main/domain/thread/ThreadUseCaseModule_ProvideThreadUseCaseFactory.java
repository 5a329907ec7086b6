/*
 * Supplies ThreadUseCase to Dagger as one ThreadUseCaseImpl per user session. get resolves both
 * repositories and the AppManager, then passes them to the static proxy method. The proxy reads
 * the instance map on AppManager.currentSession. It returns whatever object is stored under the
 * implementation's class name, and builds and stores a new one only when that entry is absent. The
 * cache sits on the session object that is read at call time, so the result follows whichever
 * session is current.
 */
package com.galvano.spoch.main.domain.thread;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.thread.repositories.ThreadRepository;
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
public final class ThreadUseCaseModule_ProvideThreadUseCaseFactory implements Factory<ThreadUseCase> {
  public final Provider<ThreadRevisionRepository> threadRevisionRepositoryProvider;

  public final Provider<ThreadRepository> threadRepositoryProvider;

  public final Provider<AppManager> appManagerProvider;

  private ThreadUseCaseModule_ProvideThreadUseCaseFactory(
      Provider<ThreadRevisionRepository> threadRevisionRepositoryProvider,
      Provider<ThreadRepository> threadRepositoryProvider, Provider<AppManager> appManagerProvider) {
    this.threadRevisionRepositoryProvider = threadRevisionRepositoryProvider;
    this.threadRepositoryProvider = threadRepositoryProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ThreadUseCase get() {
    // All three providers run on every call, including calls that end up returning the cached
    // instance.
    return proxyProvideThreadUseCase(threadRevisionRepositoryProvider.get(), threadRepositoryProvider.get(), appManagerProvider.get());
  }

  public static ThreadUseCase proxyProvideThreadUseCase(
      ThreadRevisionRepository threadRevisionRepository, ThreadRepository threadRepository,
      AppManager appManager) {
    // One instance per user session, cached under the implementation's class name
    AppSession appSession = appManager.currentSession;
    // The current session must be a UserAppSession: any other AppSession type throws
    // ClassCastException here. A null session throws NullPointerException when the field is read.
    LazyContainer lazyContainer = ((UserAppSession) appSession).lazyContainer;
    String name = ThreadUseCaseImpl.class.getName();
    LinkedHashMap<String, Object> instances = lazyContainer.instances;
    Object instance = instances.get(name);
    // A key that maps to null counts as absent, so a new instance is built and overwrites it.
    if (instance == null) {
      // The constructor takes the thread repository first and the revision repository second,
      // which is the reverse of the method's parameter order.
      instance = new ThreadUseCaseImpl(threadRepository, threadRevisionRepository);
      instances.put(name, instance);
    }
    // The cast assumes nothing else stored an object of another type under this key.
    return (ThreadUseCase) instance;
  }
}

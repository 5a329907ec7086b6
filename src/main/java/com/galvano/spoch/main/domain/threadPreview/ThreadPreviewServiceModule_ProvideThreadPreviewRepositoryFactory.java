/*
 * Supplies ThreadPreviewService to Dagger as one ThreadPreviewServiceImpl per user session. get
 * resolves the repository and the AppManager, then calls the static proxy. The proxy checks the
 * current session's LazyContainer map under the implementation's class name. It returns the stored
 * object, or on a miss builds one and stores it there. Later calls reuse that object until the
 * session changes.
 */
package com.galvano.spoch.main.domain.threadPreview;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.threadPreview.repositories.ThreadPreviewRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreadPreviewServiceModule_ProvideThreadPreviewRepositoryFactory implements Factory<ThreadPreviewService> {
  public final Provider<ThreadPreviewRepository> threadPreviewRepositoryProvider;

  public final Provider<AppManager> appManagerProvider;

  private ThreadPreviewServiceModule_ProvideThreadPreviewRepositoryFactory(
      Provider<ThreadPreviewRepository> threadPreviewRepositoryProvider,
      Provider<AppManager> appManagerProvider) {
    this.threadPreviewRepositoryProvider = threadPreviewRepositoryProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ThreadPreviewService get() {
    // Both providers are called every time, whether or not an instance is already cached.
    return proxyProvideThreadPreviewService(threadPreviewRepositoryProvider.get(), appManagerProvider.get());
  }

  public static ThreadPreviewService proxyProvideThreadPreviewService(
      ThreadPreviewRepository threadPreviewRepository, AppManager appManager) {
    // One instance per user session, cached under the implementation's class name
    AppSession appSession = appManager.currentSession;
    // Requires currentSession to be a UserAppSession. Otherwise this throws ClassCastException, or
    // NullPointerException if the session is null.
    LazyContainer lazyContainer = ((UserAppSession) appSession).lazyContainer;
    String name = ThreadPreviewServiceImpl.class.getName();
    LinkedHashMap<String, Object> instances = lazyContainer.instances;
    Object instance = instances.get(name);
    // A new instance is built only when the lookup returns null; the repository passed on a cache
    // hit goes unused.
    if (instance == null) {
      instance = new ThreadPreviewServiceImpl(threadPreviewRepository);
      instances.put(name, instance);
    }
    // The cast holds as long as only a ThreadPreviewService is stored under this key.
    return (ThreadPreviewService) instance;
  }
}

/*
 * Supplies the comment data source for the current user session, keeping one instance per session
 * LazyContainer. get() resolves the service, coroutine scope and app manager from their providers
 * and passes them to the static method. That method looks in the session's instance map and builds
 * a CommentDataSourceImpl only when none is stored yet.
 */
package com.galvano.spoch.main.data.comment.dataSource;

import com.galvano.spoch.main.core.AppManager;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentDataSourceModule_ProvideCommentDataSourceFactory implements Factory<CommentDataSource> {
  private final Provider<CommentRetrofitService> serviceProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<AppManager> managerProvider;

  private CommentDataSourceModule_ProvideCommentDataSourceFactory(
      Provider<CommentRetrofitService> serviceProvider, Provider<CoroutineScope> scopeProvider,
      Provider<AppManager> managerProvider) {
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public CommentDataSource get() {
    return getOrCreateCommentDataSource(serviceProvider.get(), scopeProvider.get(), managerProvider.get());
  }

  public static CommentDataSource getOrCreateCommentDataSource(CommentRetrofitService service,
      CoroutineScope scope, AppManager manager) {
    // Throws ClassCastException unless manager.currentSession is a UserAppSession.
    LazyContainer lazyContainer = ((UserAppSession) manager.currentSession).lazyContainer;
    // The key is the fully qualified implementation name, here
    // com.galvano.spoch.main.data.comment.dataSource.CommentDataSourceImpl. Any other object
    // stored under that key would fail the cast on return.
    String name = CommentDataSourceImpl.class.getName();
    LinkedHashMap instances = lazyContainer.instances;
    // Reuse the session-scoped instance, creating it on first request.
    Object instance = instances.get(name);
    if (instance == null) {
      instance = new CommentDataSourceImpl(service, scope);
      instances.put(name, instance);
    }
    return (CommentDataSource) instance;
  }
}

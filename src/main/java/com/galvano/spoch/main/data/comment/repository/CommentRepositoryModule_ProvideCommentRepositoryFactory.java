/*
 * Supplies the comment repository for the current user session, stored once per session
 * LazyContainer. get() resolves the app manager and a CommentDataSource. The static method then
 * returns the cached CommentRepositoryImpl, or builds one around that data source and stores it.
 */
package com.galvano.spoch.main.data.comment.repository;


import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;
import com.galvano.spoch.main.data.comment.dataSource.CommentDataSource;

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
public final class CommentRepositoryModule_ProvideCommentRepositoryFactory implements Factory<CommentRepository> {
  private final Provider<AppManager> managerProvider;

  private final Provider<CommentDataSource> dataSourceProvider;

  private CommentRepositoryModule_ProvideCommentRepositoryFactory(
      Provider<AppManager> managerProvider, Provider<CommentDataSource> dataSourceProvider) {
    this.managerProvider = managerProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CommentRepository get() {
    // The data source is resolved before the cache check, so on a cache hit it is still fetched
    // and then not used.
    return getOrCreateCommentRepository(managerProvider.get(), dataSourceProvider.get());
  }

  public static CommentRepository getOrCreateCommentRepository(AppManager manager,
      CommentDataSource dataSource) {
    // Throws ClassCastException unless manager.currentSession is a UserAppSession.
    UserAppSession session = (UserAppSession) manager.currentSession;
    LazyContainer lazyContainer = session.lazyContainer;
    // This entry shares one map with other session-scoped objects, and the implementation's fully
    // qualified name keeps it apart from the data source and service keys.
    String name = CommentRepositoryImpl.class.getName();
    LinkedHashMap instances = lazyContainer.instances;
    // Reuse the session-scoped instance, creating it on first request.
    Object instance = instances.get(name);
    if (instance == null) {
      // Built only on a cache miss, so a cached repository ignores this call's dataSource.
      instance = new CommentRepositoryImpl(dataSource);
      instances.put(name, instance);
    }
    return (CommentRepository) instance;
  }
}

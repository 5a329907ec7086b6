/*
 * Supplies the comment Retrofit service for the current user session, caching it in the session's
 * LazyContainer map. get() takes the Retrofit instance and app manager from their providers. The
 * static method returns the stored proxy or, on first request, has Retrofit create one for
 * CommentRetrofitService and stores it.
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

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentRetrofitModule_ProvideCommentRetrofitServiceFactory implements Factory<CommentRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppManager> managerProvider;

  private CommentRetrofitModule_ProvideCommentRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider, Provider<AppManager> managerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public CommentRetrofitService get() {
    return getOrCreateCommentRetrofitService(retrofitProvider.get(), managerProvider.get());
  }

  public static CommentRetrofitService getOrCreateCommentRetrofitService(Retrofit retrofit,
      AppManager manager) {
    // Throws ClassCastException unless manager.currentSession is a UserAppSession.
    LazyContainer lazyContainer = ((UserAppSession) manager.currentSession).lazyContainer;
    // The key is the interface name rather than an Impl class, so it cannot collide with the data
    // source entry, which is keyed by CommentDataSourceImpl in the same map.
    String name = CommentRetrofitService.class.getName();
    LinkedHashMap instances = lazyContainer.instances;
    // Reuse the session-scoped instance, creating it on first request.
    Object instance = instances.get(name);
    if (instance == null) {
      // Retrofit.create builds a dynamic proxy for the interface, and caching it means callers in
      // this session share that one proxy.
      instance = retrofit.create(CommentRetrofitService.class);
      instances.put(name, instance);
    }
    return (CommentRetrofitService) instance;
  }
}

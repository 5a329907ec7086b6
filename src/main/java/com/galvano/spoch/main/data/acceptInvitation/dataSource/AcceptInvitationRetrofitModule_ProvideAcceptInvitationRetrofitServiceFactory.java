/*
 * Supplies the AcceptInvitationRetrofitService proxy, built once per user session. get() passes
 * the Retrofit instance and AppManager to the static provide method. That method reads the current
 * session's lazy container, keyed by the service interface's class name, and calls retrofit.create
 * only when nothing is stored under that key. The data-source factory in this document consumes
 * the result.
 */
package com.galvano.spoch.main.data.acceptInvitation.dataSource;

import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.core.AppSession;
import com.galvano.spoch.main.core.LazyContainer;
import com.galvano.spoch.main.core.UserAppSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AcceptInvitationRetrofitModule_ProvideAcceptInvitationRetrofitServiceFactory implements Factory {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<AppManager> managerProvider;

  private AcceptInvitationRetrofitModule_ProvideAcceptInvitationRetrofitServiceFactory(
      Provider<Retrofit> retrofitProvider, Provider<AppManager> managerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final Object get() {
    return provideAcceptInvitationRetrofitService(retrofitProvider.get(), managerProvider.get());
  }

  public static AcceptInvitationRetrofitService provideAcceptInvitationRetrofitService(
      Retrofit retrofit, AppManager manager) {
    AppSession session = manager.currentSession;
    // Requires a UserAppSession as the current session; any other session type fails the cast, and
    // a null session fails on the field read.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    String name = AcceptInvitationRetrofitService.class.getName();
    // Reuse the session-scoped instance, creating it on first use.
    LinkedHashMap instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      instance = retrofit.create(AcceptInvitationRetrofitService.class);
      instances.put(name, instance);
    }
    // Throws NullPointerException if the stored or created value is null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides((AcceptInvitationRetrofitService) instance);
  }
}

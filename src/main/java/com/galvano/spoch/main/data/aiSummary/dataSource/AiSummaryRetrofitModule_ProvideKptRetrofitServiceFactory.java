/*
 * Supplies the AiSummaryRetrofitService proxy for the current user session. Unlike the other
 * factories here, it also holds an AiSummaryRetrofitModule instance fixed at construction. It
 * hands that module to the static provide method along with the resolved Retrofit and AppManager.
 * The service is created with retrofit.create only when the session container has no entry under
 * the interface's class name, and the stored proxy is reused after that.
 */
package com.galvano.spoch.main.data.aiSummary.dataSource;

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
public final class AiSummaryRetrofitModule_ProvideKptRetrofitServiceFactory implements Factory {
  /**
   * Supplied once at construction rather than through a Provider, so the same module object is
   * passed on every get().
   */
  public final AiSummaryRetrofitModule module;

  public final Provider<Retrofit> retrofitProvider;

  public final Provider<AppManager> managerProvider;

  private AiSummaryRetrofitModule_ProvideKptRetrofitServiceFactory(AiSummaryRetrofitModule module,
      Provider<Retrofit> retrofitProvider, Provider<AppManager> managerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final Object get() {
    return provideKptRetrofitService(module, retrofitProvider.get(), managerProvider.get());
  }

  public static AiSummaryRetrofitService provideKptRetrofitService(AiSummaryRetrofitModule module,
      Retrofit retrofit, AppManager manager) {
    AppSession session = manager.currentSession;
    // A current session that is not a UserAppSession fails this cast with ClassCastException.
    LazyContainer lazyContainer = ((UserAppSession) session).lazyContainer;
    String name = AiSummaryRetrofitService.class.getName();
    // Reuse the session-scoped instance, creating it on first use.
    LinkedHashMap instances = lazyContainer.instances;
    Object instance = instances.get(name);
    if (instance == null) {
      instance = retrofit.create(AiSummaryRetrofitService.class);
      instances.put(name, instance);
    }
    // A null value here raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides((AiSummaryRetrofitService) instance);
  }
}

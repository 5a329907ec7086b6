/*
 * Creates the RestApiRetrofitBuilder for injection from three dependencies: an Android Context,
 * the FirebaseAppInstanceIdManager and an array of OkHttp interceptors. get pulls each from its
 * provider at call time and passes them straight to the constructor in that order.
 */
package com.galvano.spoch.main.data.utils.retrofit;

import android.content.Context;

import com.galvano.spoch.main.core.FirebaseAppInstanceIdManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideRestApiRetrofitBuilderFactory implements Factory<RestApiRetrofitBuilder> {
    public final Provider<Context> contextProvider;
    public final Provider<FirebaseAppInstanceIdManager> instanceIdManagerProvider;
    /**
     * The whole interceptor array comes from one provider, so its length and order are whatever
     * that binding produces.
     */
    public final Provider<Interceptor[]> interceptorsProvider;
    
    private RetrofitModule_ProvideRestApiRetrofitBuilderFactory(Provider<Context> contextProvider, Provider<FirebaseAppInstanceIdManager> instanceIdManagerProvider, Provider<Interceptor[]> interceptorsProvider) {
        this.contextProvider = contextProvider;
        this.instanceIdManagerProvider = instanceIdManagerProvider;
        this.interceptorsProvider = interceptorsProvider;
    }
    
    @Override
    public RestApiRetrofitBuilder get() {
        Context context = contextProvider.get();
        FirebaseAppInstanceIdManager manager = instanceIdManagerProvider.get();
        Interceptor[] interceptors = interceptorsProvider.get();
        // A new builder is constructed on every call; no instance is retained.
        return new RestApiRetrofitBuilder(context, manager, interceptors);
    }
}

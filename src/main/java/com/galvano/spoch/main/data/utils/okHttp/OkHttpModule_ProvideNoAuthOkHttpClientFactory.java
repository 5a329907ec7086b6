/*
 * Supplies the OkHttpClient for unauthenticated calls, handing all construction to
 * RestApiRetrofitNoAuth with the injected Context.
 */
package com.galvano.spoch.main.data.utils.okHttp;

import android.content.Context;

import com.galvano.spoch.main.data.utils.retrofit.RestApiRetrofitNoAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OkHttpModule_ProvideNoAuthOkHttpClientFactory implements Factory<OkHttpClient> {
    public final Provider<Context> contextProvider;
    
    private OkHttpModule_ProvideNoAuthOkHttpClientFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
    
    @Override
    public OkHttpClient get() {
        // The Context is looked up on every get, and nothing is cached here, so each call yields
        // whatever createOkHttpClient returns for it.
        Context context = contextProvider.get();
        return RestApiRetrofitNoAuth.createOkHttpClient(context);
    }
}

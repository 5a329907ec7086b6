/*
 * Provides the Retrofit for calls without authentication, built lazily into the static
 * RestApiRetrofitNoAuth.retrofit field and shared by every caller. It pairs an OkHttpClient from
 * RestApiRetrofitNoAuth with a Gson converter and the call adapter factory from
 * RxErrorHandlingCallAdapterFactory.
 */
package com.galvano.spoch.main.data.utils.retrofit;

import android.content.Context;

import com.galvano.core.networks.RxErrorHandlingCallAdapterFactory;
import com.galvano.spoch.networks.GsonFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideRetroFitNoAuthFactory implements Factory<Retrofit> {
    public final Provider<Context> contextProvider;
    
    private RetrofitModule_ProvideRetroFitNoAuthFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
    
    @Override
    public Retrofit get() {
        return createNoAuthRetrofit(contextProvider.get());
    }
    
    // Builds the shared unauthenticated Retrofit instance once and reuses it afterwards
    public static Retrofit createNoAuthRetrofit(Context context) {
        Retrofit retrofit;
        // The lock is on the RestApiRetrofitNoAuth class and the null check sits inside it, so
        // concurrent first calls build only one instance.
        synchronized (RestApiRetrofitNoAuth.class) {
            if (RestApiRetrofitNoAuth.retrofit == null) {
                // Only the Context from the first building call is used; later calls ignore their
                // context argument.
                OkHttpClient client = RestApiRetrofitNoAuth.createOkHttpClient(context);
                // The base URL comes from the system property spoch.api.baseUrl when it is set.
                // Retrofit rejects a value whose path does not end in a slash.
                RestApiRetrofitNoAuth.retrofit = new Retrofit.Builder().baseUrl(System.getProperty("spoch.api.baseUrl", "https://api.example"))
                        .addConverterFactory(GsonConverterFactory.create(GsonFactory.createGson())).client(client)
                        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create()).build();
            }
            retrofit = RestApiRetrofitNoAuth.retrofit;
        }
        return retrofit;
    }
}

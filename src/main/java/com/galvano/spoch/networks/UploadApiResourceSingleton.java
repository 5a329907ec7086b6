/*
 * Builds a separate, session-independent ApiResource for uploads. It uses its own OkHttp client
 * with 22-second connect, read and write timeouts and HTTP/1.1 only. The base URL comes from the
 * spoch.api.baseUrl system property, with a fixed fallback.
 */
package com.galvano.spoch.networks;

import com.galvano.core.networks.RxErrorHandlingCallAdapterFactory;
import com.galvano.spoch.main.core.GSonDataTypesParser;

import io.gsonfire.GsonFireBuilder;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadApiResourceSingleton {

    /**
     * Stays null until initUploadApi runs; each later call replaces it with a newly built
     * instance.
     */
    public static ApiResource uploadApiResource = null;

    private UploadApiResourceSingleton() {
    }

    public static void initUploadApi() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(22, TimeUnit.SECONDS);
        builder.readTimeout(22, TimeUnit.SECONDS);
        // Restrict the upload client to HTTP/1.1
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));

        builder.writeTimeout(22, TimeUnit.SECONDS);

        OkHttpClient okHttpClient = builder.build();
        GsonFireBuilder fireBuilder = GSonDataTypesParser.getFireBuilder();


        // No interceptors are added to this client, so requests carry only what each call
        // supplies; responses are parsed with the shared GsonFire builder's Gson.
        uploadApiResource = new Retrofit.Builder()
                .baseUrl(System.getProperty("spoch.api.baseUrl", "https://api.example"))
                .addConverterFactory(GsonConverterFactory.create(fireBuilder.createGsonBuilder().serializeSpecialFloatingPointValues().create())) // Gson converter
                .client(okHttpClient)
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create()) // RxJavaObservable support
                .build().create(ApiResource.class);
    }

}

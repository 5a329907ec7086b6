package com.galvano.spoch.networks;

import com.galvano.core.networks.RxErrorHandlingCallAdapterFactory;
import com.galvano.spoch.main.core.GSonDataTypesParser;

import io.gsonfire.GsonFireBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import okio.a;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadApiResourceSingleton {

    /**
     * Stays null until initUploadApi runs. Each later call replaces it without locking.
     */
    public static ApiResource uploadApiResource = null;

    private UploadApiResourceSingleton() {
    }

    /**
     * Builds a client separate from the session client, so its requests do not go through
     * UserAppSession's Retrofit.
     */
    public static void initUploadApi() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Restrict the upload client to HTTP/1.1
        builder.b();
        builder.d();
        // The list holds only HTTP_1_1, so none of the checks below match and the else branch
        // installs it.
        List<Protocol> protocolList = new ArrayList<>(Arrays.asList(Protocol.HTTP_1_1));

        if (!protocolList.contains(Protocol.H2_PRIOR_KNOWLEDGE) && !protocolList.contains(Protocol.HTTP_1_1)) {
            a.g(protocolList, "protocols must contain h2_prior_knowledge or http/1.1: ");
            return;

        } else if (protocolList.contains(Protocol.H2_PRIOR_KNOWLEDGE) && protocolList.size() > 1) {
            a.g(protocolList, "protocols containing h2_prior_knowledge cannot use other protocols: ");
            return;

        } else if (protocolList.contains(Protocol.HTTP_1_0)) {
            a.g(protocolList, "protocols must not contain http/1.0: ");
            return;

        } else if (protocolList.contains(null)) {
            org.spongycastle.jcajce.provider.symmetric.a.v("protocols must not contain null");
            return;

        } else {
            // Note that the protocol 'SPDY_3' is not supported.

            protocolList.remove(Protocol.SPDY_3);
            if (!protocolList.equals(builder.t)) {
                builder.C = null;
            }

            // The client keeps an unmodifiable copy, so later changes to protocolList cannot reach
            // it.
            builder.t = Collections.unmodifiableList(protocolList);
        }

        builder.a();

        OkHttpClient okHttpClient = new OkHttpClient(builder);
        GsonFireBuilder fireBuilder = GSonDataTypesParser.getFireBuilder();


        // Retrofit requires a base URL, but absolute @Url values replace it.
        uploadApiResource = new Retrofit.Builder()
                .baseUrl(System.getProperty("spoch.api.baseUrl", "https://api.example"))
                .addConverterFactory(GsonConverterFactory.create(fireBuilder.createGsonBuilder().serializeSpecialFloatingPointValues().create())) // Gson converter
                .client(okHttpClient)
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.a()) // RxJavaObservable support
                .build().create(ApiResource.class);
    }

}

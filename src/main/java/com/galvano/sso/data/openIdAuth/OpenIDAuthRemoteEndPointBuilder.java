/*
 * Builds the Retrofit client for OpenIDAuthRemoteEndPoint. The OkHttp client has 22-second
 * connect, read and write timeouts and a Chucker application interceptor. A network interceptor
 * adds language, client-name and pseudo-id headers. The client uses TLSSocketFactory when that
 * factory provides a trust manager. Responses are parsed with Gson using a UTC date adapter, and
 * calls are returned as RxJava Observables.
 */
package com.galvano.sso.data.openIdAuth;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.galvano.sso.core.GsonFactory;
import com.galvano.sso.core.GsonUTCDateAdapter;
import com.galvano.sso.core.TLSSocketFactory;
import com.galvano.sso.screens.fragment.login.LoginResultLogger;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class OpenIDAuthRemoteEndPointBuilder {

    /**
     * Static factory only; the class is never instantiated.
     */
    private OpenIDAuthRemoteEndPointBuilder() {
    }

    public static OpenIDAuthRemoteEndPoint createEndPoint(SSOApiConfig config, LoginResultLogger resultLogger) {
        ChuckerInterceptor chuckerInterceptor = new ChuckerInterceptor.Builder(config.context).build();
        Interceptor interceptor = chuckerInterceptor;

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.connectTimeout(22, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(22, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(22, TimeUnit.SECONDS);

        // As an application interceptor, Chucker records each request before the network
        // interceptor below adds its headers, so those headers do not appear in its log.
        okHttpClientBuilder.addInterceptor(interceptor);

        Interceptor requestInterceptor = new RequestInterceptor(config.clientName, config.pseudoId);
        okHttpClientBuilder.addNetworkInterceptor(requestInterceptor);

        OkHttpClient okHttpClient;
        try {
            TLSSocketFactory socketFactory = new TLSSocketFactory(resultLogger);
            // Only the first trust manager is checked, and it is cast to X509TrustManager, which
            // OkHttp needs alongside the socket factory.
            TrustManager trustManager = socketFactory.trustManagers[0];
            // without a trust manager the client keeps its default socket factory
            if (trustManager != null) {
                X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
                okHttpClientBuilder.sslSocketFactory(socketFactory, x509TrustManager);
            }
            okHttpClient = okHttpClientBuilder.build();
        } catch (KeyManagementException e) {
            e.printStackTrace();
            okHttpClient = okHttpClientBuilder.build();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            okHttpClient = okHttpClientBuilder.build();
        } catch (KeyStoreException e) {
            e.printStackTrace();
            okHttpClient = okHttpClientBuilder.build();
        }

        // serializeSpecialFloatingPointValues lets Gson write NaN and Infinity instead of
        // throwing. RxJavaCallAdapterFactory is what allows the Observable return types in the
        // interface.
        Retrofit.Builder retrofitBuilder = (new Retrofit.Builder()).baseUrl(config.baseUrl).addConverterFactory(GsonConverterFactory.create(GsonFactory.gsonFireBuilder.createGsonBuilder().serializeSpecialFloatingPointValues().registerTypeAdapter(Date.class, new GsonUTCDateAdapter()).create())).client(okHttpClient).addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        return retrofitBuilder.build().create(OpenIDAuthRemoteEndPoint.class);
    }

    public static class SSOApiConfig {
        public final String baseUrl;
        public final Context context;
        public final String clientName;
        public final String pseudoId;

        public SSOApiConfig(String baseUrl, Context context, String clientSecret, String clientName, String pseudoId) {
            this.baseUrl = baseUrl;
            this.context = context;
            this.clientName = clientName;
            this.pseudoId = pseudoId;
        }
    }

    /**
     * Runs as a network interceptor, so its headers are added to every request that actually goes
     * out, including redirects and retries.
     */
    public static class RequestInterceptor implements Interceptor {
        public final String clientName;
        public final String pseudoId;

        /**
         * OkHttp rejects null header values, so both arguments must be set.
         */
        public RequestInterceptor(@NonNull String clientName, @NonNull String pseudoId) {
            this.clientName = clientName;
            this.pseudoId = pseudoId;
        }

        @Override
        public final Response intercept(Chain chain) throws IOException {
            // A device language of "de" gives "de,en;q=0.6", which ranks English as the fallback.
            String language = Locale.getDefault().getLanguage();
            String langHeader;
            langHeader = language + ",en;q=0.6";

            Request oldRequest = chain.request();
            Request.Builder builder = oldRequest.newBuilder();
            // addHeader appends, so any header of the same name already on the request is kept as
            // well.
            builder.addHeader("Accept-Language", langHeader);
            builder.addHeader("x-galvano-client", clientName);
            builder.addHeader("x-galvano-pseudo-id", pseudoId);
            return chain.proceed(builder.build());
        }
    }
}

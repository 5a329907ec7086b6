/*
 * Builds a Retrofit UserRemoteEndPoint on an OkHttp client that sends each call through Chucker
 * and then through a network interceptor. That interceptor adds language, client, pseudo-id and
 * bearer headers, reading the token from the SSOSession on every attempt. On a 401 the
 * authenticator asks the TokenRefresher for new tokens and resends, relying on the interceptor to
 * pick up the new access token. TLS setup falls back to OkHttp's defaults when the custom socket
 * factory cannot be made. Bodies go through a Gson that uses GsonUTCDateAdapter for dates and
 * permits NaN and infinities. Results arrive as RxJava Observables.
 */
package com.galvano.sso.data.user;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;
import com.galvano.sso.core.GsonFactory;
import com.galvano.sso.core.GsonUTCDateAdapter;
import com.galvano.sso.core.TLSSocketFactory;
import com.galvano.sso.core.session.SSOSession;
import com.galvano.sso.data.utils.TokenRefresher;
import com.galvano.sso.screens.fragment.login.LoginResultLogger;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class UserRemoteEndPointBuilder {

    /**
     * API Configuration parameters
     */
    public static class SSOApiConfig {
        public
         final String baseUrl;
        public final Context context;
        public final String client;
        public final String pseudoId;

        /**
         * clientId is stored as client, which createRemoteEndPoint sends in the x-galvano-client
         * header.
         */
        public SSOApiConfig(String baseUrl, Context applicationContext,
                            String apiKey, String clientId, String pseudoId) {
            this.baseUrl = baseUrl;
            this.context = applicationContext;
            this.client = clientId;
            this.pseudoId = pseudoId;
        }
    }

    /**
     * Request Interceptor
     */
    public static class RequestInterceptor implements Interceptor {
        public final String client;
        public final String pseudoId;
        public final SSOSession session;

        public RequestInterceptor(@NonNull String client, @NonNull String pseudoId, @NonNull SSOSession session) {
            this.client = client;
            this.pseudoId = pseudoId;
            this.session = session;
        }

        @Override
        public final Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // Prefers the device language and keeps English at a lower weight; a French default
            // locale gives fr,en;q=0.6.
            String languageCode = Locale.getDefault().getLanguage() + ",en;q=0.6";
            // addHeader appends to any value already on the request, while header replaces
            // Authorization; the token is read from the session on each call, so a resent request
            // carries whatever token the refresh stored.
            okhttp3.Request.Builder builder = originalRequest.newBuilder()
                    .addHeader("Accept-Language", languageCode)
                    .addHeader("x-galvano-client", this.client)
                    .addHeader("x-galvano-pseudo-id", this.pseudoId)
                    .header("Authorization", "Bearer " + this.session.getSessionData().getAccessToken());

            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        }
    }

    private UserRemoteEndPointBuilder() {
    }

    /**
     * Creates an http client builder that uses the TLS socket factory when it can be set up.
     */
    private static OkHttpClient.Builder supportTLS(LoginResultLogger logger) {

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        try {
            TLSSocketFactory tlsSocketFactory = new TLSSocketFactory(logger);
            // Only the first trust manager is used; if it is null, the builder keeps OkHttp's
            // default socket factory.
            final X509TrustManager trustManager = (X509TrustManager) tlsSocketFactory.trustManagers[0];

            if (trustManager != null)
                client.sslSocketFactory(tlsSocketFactory, trustManager);

            return client;

        } catch (KeyManagementException e) {
            // Any of the three setup failures is printed, and the same builder is returned with
            // default TLS settings.
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        return client;
    }

    public static UserRemoteEndPoint createRemoteEndPoint(LoginResultLogger logger, SSOApiConfig config, SSOSession session, TokenRefresher tokenRefresher) {

        ChuckerInterceptor.Builder builder = new ChuckerInterceptor.Builder(config.context);
        ChuckerInterceptor chuckerInterceptor = builder.build();

        Gson gson =
                GsonFactory
                        .gsonFireBuilder
                        .createGsonBuilder()
                        .serializeSpecialFloatingPointValues()
                        .registerTypeAdapter(Date.class, new GsonUTCDateAdapter())
                        .create();


        // Timeouts and interceptors go onto whichever builder supportTLS returned, so they apply
        // with or without the custom TLS factory.
        OkHttpClient.Builder interceptorBuilder = supportTLS(logger);
        // A 401 refreshes the session's tokens; the request is repeated once, and the header
        // interceptor below then sends the new access token.
        interceptorBuilder.authenticator((route, response) -> {
            // A non-null priorResponse means this 401 already answered a retry, so returning null
            // ends the loop and hands the 401 to the caller; a failed refresh does the same.
            if (response.priorResponse() != null || !tokenRefresher.refresh().getSuccess()) {
                return null;
            }
            // The request is resent unchanged; the network interceptor then overwrites its
            // Authorization with the refreshed token.
            return response.request();
        });
        interceptorBuilder.connectTimeout(22, TimeUnit.SECONDS);
        interceptorBuilder.readTimeout(22, TimeUnit.SECONDS);
        interceptorBuilder.writeTimeout(22, TimeUnit.SECONDS);
        // Chucker is an application interceptor, so it sees each call before the network
        // interceptor adds headers, which happens on every network attempt, including the retry.
        interceptorBuilder.addInterceptor(chuckerInterceptor);
        Interceptor requestInterceptor = new RequestInterceptor(config.client, config.pseudoId, session);
        interceptorBuilder.addNetworkInterceptor(requestInterceptor);

        OkHttpClient okHttpClient = interceptorBuilder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .addConverterFactory(
                        GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        UserRemoteEndPoint ssoEndPoint = retrofit.create(UserRemoteEndPoint.class);

        return ssoEndPoint;
    }
}

/*
 * Builds a Retrofit instance whose OkHttp client attaches the bearer token held in a
 * SessionContainer. buildRetrofit adds a Gson converter and an Rx call adapter on top of the
 * client from getAuthedOKHttpClient. That client gets a disk cache, an authenticator, 22-second
 * timeouts, RequestInterceptor as a network interceptor, the caller's interceptors and, when
 * available, a TLSSocketFactory. The token is read from the session on every request and every
 * retry, so a replaced token is used without rebuilding the client.
 */
package com.galvano.spoch.main.data.utils.retrofit

import android.content.Context
import com.galvano.core.networks.RxErrorHandlingCallAdapterFactory
import com.galvano.sso.core.TLSSocketFactory
import com.galvano.spoch.main.core.FirebaseAppInstanceIdManager
import com.galvano.spoch.networks.GsonFactory
import com.galvano.sso.core.SessionContainer
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RestApiRetrofitBuilder(
	private val context: Context,
	private val appInstanceIdManager: FirebaseAppInstanceIdManager,
	private vararg val interceptors: Interceptor) {

	fun buildRetrofit(
		sessionContainer: SessionContainer
	): Retrofit {
		// The base URL comes from the spoch.api.baseUrl system property, with the fixed default
		// used when it is unset.
		val retrofitBuilder = Retrofit.Builder()
			.baseUrl(System.getProperty("spoch.api.baseUrl", "https://api.example"))
			.addConverterFactory(GsonConverterFactory.create(GsonFactory.createGson()))
			.client(
				getAuthedOKHttpClient(
					sessionContainer
				)
			)
			.addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())

		return retrofitBuilder.build()
	}

	private fun getAuthedOKHttpClient(
		sessionContainer: SessionContainer,
	): OkHttpClient {
		// 30 * 1024 * 1024 = 31,457,280 bytes, which is 30 MiB of response cache in the app's
		// cache directory.
		val cacheSize = 30 * 1024 * 1024
		val cache = Cache(context.cacheDir, cacheSize.toLong())
		val httpClientBuilder = OkHttpClient.Builder()
			.cache(cache)
			// Retries a rejected request with the session's current token
			.authenticator(Authenticator { _, response ->
				val bearerToken = sessionContainer.session.sessionData.accessToken
				// If the rejected request already carried the current token, returning null stops
				// the retry loop; otherwise the request is sent again with the newer token.
				if (response.request.header("Authorization") == "Bearer $bearerToken") {
					null
				} else {
					response.request.newBuilder()
						.header("Authorization", "Bearer $bearerToken")
						.build()
				}
			})
			.connectTimeout(22, TimeUnit.SECONDS)
			.readTimeout(22, TimeUnit.SECONDS)
			.writeTimeout(22, TimeUnit.SECONDS)
		// Network interceptors are skipped when a response comes from the cache, and they run
		// again on authenticator retries.
		httpClientBuilder.addNetworkInterceptor(
			RequestInterceptor(
				sessionContainer,
				appInstanceIdManager
			)
		)
		// Caller interceptors are application interceptors, so they run before the network
		// interceptor and see each call once.
		interceptors.forEach { interceptor -> httpClientBuilder.addInterceptor(interceptor) }
		var client: OkHttpClient
		try {
			val trustManager = TLSSocketFactory(null)
			val trustManagers = trustManager.trustManagers
			// Only the first trust manager is used; if it is null, the client keeps OkHttp's
			// default TLS setup.
			val x509TrustManager = trustManagers!![0] as X509TrustManager?
			client = if (x509TrustManager != null) {
				httpClientBuilder.sslSocketFactory(
					trustManager,
					x509TrustManager
				).build()
			} else {
				httpClientBuilder.build()
			}
		} catch (e: KeyManagementException) {
			// On any of these three key or algorithm failures, the stack trace is printed and the
			// client is built without the custom socket factory.
			e.printStackTrace()
			client = httpClientBuilder.build()
		} catch (e: NoSuchAlgorithmException) {
			e.printStackTrace()
			client = httpClientBuilder.build()
		} catch (e: KeyStoreException) {
			e.printStackTrace()
			client = httpClientBuilder.build()
		}
		return client
	}


	/**
	 * Reads the token and instance id fresh on each request, so values that change after the
	 * client is built are still sent.
	 */
	private inner class RequestInterceptor(
		private val ssoSession: SessionContainer,
		private val appInstanceIdManager: FirebaseAppInstanceIdManager,
	) : Interceptor {

		/**
		 * Adds language, client, auth and pseudo-id headers to every request.
		 */
		override fun intercept(chain: Interceptor.Chain): Response {
			val originalRequest = chain.request()
			// For example, a device set to French yields "fr,en;q=0.6", which ranks French first
			// and English lower.
			val acceptLanguage = String.format(
				"%s,en;q=0.6",
				Locale.getDefault().language
			)
			val instanceId = appInstanceIdManager.instanceId
			val bearerToken = ssoSession.session.sessionData.accessToken
			// addHeader appends, so a header already on the request ends up with both values,
			// while header replaces any existing Authorization value.
			val request = originalRequest.newBuilder()
				.addHeader("Accept-Language", acceptLanguage)
				.addHeader(
					"x-spoch-client",
					"android/2.70.2"
				)
				.header(
					"Authorization",
					"Bearer $bearerToken")
				.addHeader(
					"x-client-schema",
					"7"
				)
			// An empty instance id leaves the pseudo-id header out entirely.
			if (instanceId.isNotEmpty()) {
				request.addHeader("x-spoch-pseudo-id", instanceId)
			}
			return chain.proceed(request.build())
		}
	}
}

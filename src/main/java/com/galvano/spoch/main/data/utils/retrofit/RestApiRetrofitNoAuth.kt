/*
 * Builds an OkHttp client that sends no Authorization header and has no authenticator.
 * createOkHttpClient uses the same 30 MiB cache, 22-second timeouts and TLSSocketFactory fallback
 * as the authed builder. It also adds a network interceptor that sets the language, client and
 * pseudo-id headers. The retrofit field is a volatile slot that this object declares, and
 * createOkHttpClient neither reads nor writes it.
 */
package com.galvano.spoch.main.data.utils.retrofit

import android.content.Context
import com.galvano.sso.core.TLSSocketFactory
import com.galvano.spoch.main.core.FirebaseAppInstanceIdManager
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit

object RestApiRetrofitNoAuth {

  /**
   * Volatile so a Retrofit stored by one thread is seen by others; JvmField exposes it to Java as
   * a plain static field.
   */
  @Volatile
  @JvmField
  var retrofit: Retrofit? = null

  @JvmStatic
  fun createOkHttpClient(context: Context): OkHttpClient {
    val cacheSize = 30 * 1024 * 1024
    val cache = Cache(context.cacheDir, cacheSize.toLong())
    val httpClientBuilder = OkHttpClient.Builder()
      .cache(cache)
      .connectTimeout(22, TimeUnit.SECONDS)
      .readTimeout(22, TimeUnit.SECONDS)
      .writeTimeout(22, TimeUnit.SECONDS)
    // As a network interceptor, this runs only on requests that reach the network, not on cache
    // hits.
    httpClientBuilder.addNetworkInterceptor(RequestInterceptor())
    var client: OkHttpClient
    try {
      val trustManager = TLSSocketFactory(null)
      val trustManagers = trustManager.trustManagers
      // Only the first trust manager is used; if it is null, OkHttp's default TLS setup is kept.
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
      // Key or algorithm failures print the stack trace and fall back to a client without the
      // custom socket factory.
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
   * Holds no state; it fetches the instance id from the FirebaseAppInstanceIdManager singleton on
   * every request.
   */
  private class RequestInterceptor() : Interceptor {

    /**
     * Adds language, client and pseudo-id headers to every request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
      val originalRequest = chain.request()

      val acceptLanguage = String.format(
        "%s,en;q=0.6",
        Locale.getDefault().language
      )

      val instanceId = FirebaseAppInstanceIdManager.getInstance().instanceId

      val request = originalRequest.newBuilder()
        .addHeader("Accept-Language", acceptLanguage)
        .addHeader(
          "x-spoch-client",
          "android/2.70.2"
        )
        .addHeader(
          "x-client-schema",
          "7"
        )

      // When the instance id is empty, no pseudo-id header is sent.
      if (instanceId.isNotEmpty()) {
        request.addHeader("x-spoch-pseudo-id", instanceId)
      }

      return chain.proceed(request.build())
    }
  }
}

/*
 * Sends one upload chunk with putUploadBody on an upload API resource that is created on first
 * use, then turns the HTTP response into a ChunkInfo for the caller. On a 2xx response, the
 * response headers are grouped into a case-insensitive map. The first value of each header name
 * the caller asked for is then copied into the ChunkInfo, along with the chunk index. Non-2xx
 * responses go to onUnsuccessfulResponse and errors go to onError. The returned Subscription comes
 * from CommonNetworkService.subscribe.
 */
package com.galvano.spoch.networks.services

import com.galvano.core.networks.RetrofitException
import com.galvano.core.networks.services.abstracts.CommonNetworkService
import com.galvano.core.networks.services.abstracts.NetworkResultHandler
import com.galvano.spoch.models.uploads.ChunkInfo
import com.galvano.spoch.models.uploads.ProgressRequestBody
import com.galvano.spoch.networks.ApiResource
import com.galvano.spoch.networks.UploadApiResourceSingleton
import java.util.Locale
import java.util.Objects
import java.util.TreeMap
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Response
import rx.Subscription

class UploadService : CommonNetworkService() {
    companion object {
        @JvmStatic
        fun uploadChunk(
            uploadId: String?,
            chunkIndex: Int,
            headerNames: List<String?>?,
            requestBody: ProgressRequestBody?,
            resultHandler: UploadChunkResultHandler?,
        ): Subscription {
            // Locking on the singleton class means concurrent callers run initUploadApi at most
            // once between them, and each reads the resource under the same lock.
            val uploadApiResource: ApiResource? = synchronized(UploadApiResourceSingleton::class.java) {
                if (UploadApiResourceSingleton.uploadApiResource == null) {
                    UploadApiResourceSingleton.initUploadApi()
                }
                UploadApiResourceSingleton.uploadApiResource
            }
            // The !! throws if initUploadApi still leaves the resource null.
            return CommonNetworkService.subscribe(
                uploadApiResource!!.putUploadBody(uploadId, requestBody),
                object : NetworkResultHandler<Unit, Response<ResponseBody>, RetrofitException> {
                    // onSuccess reads this value, so it depends on onNext having stored a response
                    // first; reading it before that throws UninitializedPropertyAccessException.
                    lateinit var response: Response<ResponseBody>
                    public override fun onNext(result: Response<ResponseBody>) {
                        response = result
                    }

                    public override fun onSuccess() {
                        // isSuccessful holds for status codes 200 to 299; any other code takes the
                        // else branch.
                        if (response.isSuccessful) {
                            if (resultHandler != null) {
                                val headers: Headers? = response.headers()
                                val chunkInfo = ChunkInfo()
                                // With null headers, chunkIndex is not set and a ChunkInfo with
                                // its defaults is still passed to the handler.
                                if (headers != null) {
                                    chunkInfo.chunkIndex = chunkIndex

                                    // create a map to index headers
                                    chunkInfo.headers = mutableListOf()
                                    // Each name is upper-cased and the comparator ignores case, so
                                    // "ETag" and "etag" both land under "ETAG", with their values
                                    // kept in response order.
                                    val indexedHeaders: MutableMap<String, MutableList<String>> = TreeMap(Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER))
                                    for (i in 0..<headers.size) {
                                        val name = headers.name(i).uppercase(Locale.US)
                                        var values = indexedHeaders[name]
                                        if (values == null) {
                                            values = ArrayList(2)
                                            indexedHeaders[name] = values
                                        }
                                        values.add(headers.value(i))
                                    }

                                    // Each stored name is checked against every requested name, so
                                    // a name listed twice in headerNames adds two entries.
                                    for (name in indexedHeaders.keys) {
                                        if (name != null) {
                                            // A null headerNames leaves chunkInfo.headers as an
                                            // empty list.
                                            if (null != headerNames) {
                                                for (headerName in headerNames) {
                                                    if (name.equals(headerName, ignoreCase = true)) {
                                                        val values = indexedHeaders[name]
                                                        if (values != null && values.size > 0) {
                                                            val h = ChunkInfo.ChunkKeyValueHeader()
                                                            // The key keeps the caller's spelling, so a request
                                                            // for "etag" gives the key "etag" rather than
                                                            // "ETAG". Only the first value is kept.
                                                            h.key = headerName
                                                            h.value = values[0]
                                                            chunkInfo.headers.add(h)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // The handler receives the chunk through onNext before onSuccess
                                // signals completion.
                                resultHandler.onNext(chunkInfo)
                                resultHandler.onSuccess()
                            }
                        } else {
                            if (resultHandler != null) {
                                // The whole response is passed on, and neither onNext nor
                                // onSuccess is called for it.
                                resultHandler.onUnsuccessfulResponse(response)
                            }
                        }
                    }

                    public override fun onError(error: RetrofitException) {
                        // The error is dropped when no handler was given.
                        resultHandler?.onError(error)
                    }
                }
            )
        }
    }

    /**
     * The handler's onNext receives the ChunkInfo, and onUnsuccessfulResponse receives non-2xx
     * responses.
     */
    abstract class UploadChunkResultHandler : NetworkResultHandler<Void?, ChunkInfo?, RetrofitException> {
        abstract fun onUnsuccessfulResponse(response: Response<*>?)
    }
}

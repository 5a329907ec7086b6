/*
 * Downloads an image over HTTP with OkHttp and decodes it into a bitmap. It then re-encodes the
 * bitmap in the requested format into the app's cache directory and returns a FileProvider content
 * Uri for it. The work sits in a cold flow, so nothing runs until the flow is collected. Each
 * collection first emits Loading, then an Error or a Success; thrown failures are turned into
 * Error with code -1.
 */
package com.galvano.spoch.main.core.imageDownloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.core.content.FileProvider

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.UnknownHostException
import java.util.UUID

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

class ImageDownloaderImpl(
    val okHttpClient: OkHttpClient,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
) : ImageDownloader {
    override fun downloadImage(imageUrl: String, format: Bitmap.CompressFormat): Flow<GalvanoResult<Uri?>> = flow {
        emit(GalvanoResult.Loading())
        try {
            val request = Request.Builder()
                .url(imageUrl)
                .build()

            // Only the blocking execute call runs in the injected scope's context, so that scope's
            // dispatcher picks the thread for network I/O. Every emit stays in the collector's
            // context, as flow requires.
            withContext(coroutineScope.coroutineContext) {
                okHttpClient.newCall(request).execute()
            }.use { response ->
                if (!response.isSuccessful) {
                    // A non-2xx response passes its HTTP status code and message through
                    // unchanged.
                    emit(
                        GalvanoResult.Error(
                            response.code,
                            response.message,
                        ),
                    )
                } else {
                    val inputStream = response.body?.byteStream()
                    // With a null body the Error keeps the successful status code, for example
                    // 200, with a fixed message.
                    if (inputStream == null) {
                        emit(
                            GalvanoResult.Error(
                                response.code,
                                "Image content could not be loaded",
                            ),
                        )
                    } else {
                        // decodeStream returns null for data it cannot decode. The IOException
                        // thrown here is caught below and becomes Error -1.
                        val downloadedImage = BitmapFactory.decodeStream(inputStream)
                            ?: throw IOException("Image content could not be decoded")
                        // Takes an "export-<digits>" part of the URL as the name, e.g.
                        // ".../export-42.jpg" gives "export-42" plus the format's extension;
                        // otherwise a random UUID.
                        val fileNameWithAvoidedUnlegalChars =
                            "export-\\d+".toRegex().find(imageUrl)?.value ?: UUID.randomUUID().toString()
                        // Any format other than PNG or JPEG, such as the WEBP variants, gets the
                        // "webp" extension.
                        val extension = when (format) {
                            Bitmap.CompressFormat.PNG -> "png"
                            Bitmap.CompressFormat.JPEG -> "jpg"
                            else -> "webp"
                        }
                        // The same export number always maps to the same file name, so a repeated
                        // download overwrites the earlier cached file.
                        val file = File(context.cacheDir, "${fileNameWithAvoidedUnlegalChars}.$extension")
                        FileOutputStream(file).use { out ->
                            downloadedImage.compress(format, 100, out)
                        }

                        // The authority must match a declared FileProvider; otherwise
                        // getUriForFile throws, and the catch below reports Error -1.
                        val imageUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                        emit(
                            GalvanoResult.Success(
                                data = imageUri,
                                response.code,
                            ),
                        )
                    }
                }
                response.close()
            }
        } catch (e: Exception) {
            // An UnknownHostException, such as one caused by no network, and every other
            // non-cancellation failure both become code -1. The exception's message is used when
            // present, otherwise a fixed fallback text.
            when (e) {
                is UnknownHostException -> emit(
                    GalvanoResult.Error(
                        -1,
                        "${e.message ?: "Unknown Host"}",
                    ),
                )
                // A collector that stops early (first) throws from emit; that must pass through.
                is CancellationException -> throw e
                else -> emit(
                    GalvanoResult.Error(
                        -1,
                        "${e.message ?: "Image download failed"}",
                    ),
                )
            }
        }
    }

    companion object
}

/*
 * Downloads an image as PNG through a cold flow that first emits Loading and then exactly one
 * non-Loading result. It tries the given fallback URL first. Only when that download ends in Error
 * does it fetch the summary by room, thread and result id and download that summary's
 * exportImageUrl instead. Every upstream flow is read only up to its first non-Loading value.
 */
package com.galvano.spoch.main.domain.aiSummary

import android.graphics.Bitmap
import android.net.Uri

import com.galvano.spoch.main.core.imageDownloader.ImageDownloader
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummaryByIdRequestParams
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.Result
import com.galvano.spoch.main.data.aiSummary.repository.AiSummaryRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class AiSummaryImageDownloadImageServiceImpl @Inject constructor(
        private val imageDownloader: ImageDownloader,
        private val aiSummaryRepository: AiSummaryRepository
) : AiSummaryImageDownloadImageService {
    override fun downloadImage(
            fallbackUrl: String,
            roomId: String,
            threadId: String,
            resultId: String
    ): Flow<GalvanoResult<Uri?>> = flow {
        // The same format is passed into the retry, so both attempts produce PNG.
        val format = Bitmap.CompressFormat.PNG
        emit(GalvanoResult.Loading())
        // first suspends until a non-Loading value arrives and then stops collecting; if the flow
        // completes without one, it throws NoSuchElementException.
        imageDownloader.downloadImage(fallbackUrl, format).first {
            it !is GalvanoResult.Loading
        }.let { initialImageDownloadResults ->
            if (initialImageDownloadResults !is GalvanoResult.Error) {
                // Any non-Error result, normally Success, is passed on unchanged, and the
                // repository is never queried.
                emit(initialImageDownloadResults)
            } else {
                // The fallback URL failed: fetch the summary again and download its export image
                emit(
                        handleImageDownloadRetry(
                                roomId = roomId,
                                threadId = threadId,
                                resultId = resultId,
                                format = format
                        )
                )
            }
        }
    }

    /**
     * Needed because the Error and Loading branches reinterpret a repository result as
     * GalvanoResult<Uri?>.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun handleImageDownloadRetry(
            roomId: String,
            threadId: String,
            resultId: String,
            format: Bitmap.CompressFormat
    ): GalvanoResult<Uri?> {
        return aiSummaryRepository.getAiSummaryById(
                params = AiSummaryByIdRequestParams(
                        roomId = roomId,
                        threadId = threadId,
                        resultId = resultId
                )
        ).first { it !is GalvanoResult.Loading }.let { aiSummaryByIdResponseResult ->
            when (aiSummaryByIdResponseResult) {
                is GalvanoResult.Error,
                is GalvanoResult.Loading -> {
                    // The repository's Error is returned as is, so a failed lookup ends the flow
                    // without a second download.
                    aiSummaryByIdResponseResult as GalvanoResult<Uri?>
                }

                is GalvanoResult.Success -> {
                    // A Success whose data is not a Result throws ClassCastException here.
                    val url = (aiSummaryByIdResponseResult.data as Result).exportImageUrl
                    // This second download's outcome, Error included, becomes the final emitted
                    // value.
                    imageDownloader.downloadImage(
                            imageUrl = url,
                            format = format
                    ).first { it !is GalvanoResult.Loading }
                }
            }
        }
    }

}

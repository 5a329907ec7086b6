package com.galvano.spoch.main.domain.aiSummary

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import android.net.Uri
import kotlinx.coroutines.flow.Flow

interface AiSummaryImageDownloadImageService {

    /**
     * Downloads the summary's export image; when the given url fails, the result is fetched again
     * by id for its export image url.
     */
    fun downloadImage(fallbackUrl: String, roomId: String, threadId: String, resultId: String): Flow<GalvanoResult<Uri?>>

}

package com.galvano.spoch.main.domain.aiSummary

import kotlinx.coroutines.flow.Flow

interface AiSummaryImageDownloadImageService {

    /**
     * Returns an untyped flow, so collectors must check what it emits.
     */
    fun downloadImage(imageUrl: String, fileName: String, directory: String, apiToken: String): Flow<*>

}

/*
 * Declares the two analysis calls, each returning a Flow whose element type is left open.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource

import kotlinx.coroutines.flow.Flow

interface ThreadAnalysisDataSource {

    fun getPlaylistAnalysis(
        request: GetPlaylistAnalysisRequest
    ): Flow<*>

    fun getThreadAnalysis(
        request: GetThreadAnalysisRequest
    ): Flow<*>

}

/*
 * Repository contract for fetching playlist and thread analysis as flows.
 */
package com.galvano.spoch.main.data.threadAnalysis.repositories

import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.GetPlaylistAnalysisRequest
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.GetThreadAnalysisRequest
import kotlinx.coroutines.flow.Flow

interface ThreadAnalysisRepository
{
    // The element type is a star projection, so callers cannot read typed values without a cast.
    fun getPlaylistAnalysis(request: GetPlaylistAnalysisRequest): Flow<*>
    fun getThreadAnalysis(request: GetThreadAnalysisRequest): Flow<*>
}

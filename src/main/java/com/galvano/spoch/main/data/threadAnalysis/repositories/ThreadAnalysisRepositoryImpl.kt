/*
 * Repository that forwards each analysis request unchanged to the injected
 * ThreadAnalysisDataSource, with no caching or mapping in between.
 */
package com.galvano.spoch.main.data.threadAnalysis.repositories

import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.GetPlaylistAnalysisRequest
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.GetThreadAnalysisRequest
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.ThreadAnalysisDataSource
import javax.inject.Inject

class ThreadAnalysisRepositoryImpl @Inject constructor(
    private val dataSource: ThreadAnalysisDataSource,
) : ThreadAnalysisRepository
{
    // The return type is inferred from the data source call, so it must stay a Flow to satisfy the
    // interface's Flow<*>.
    override fun getPlaylistAnalysis(request: GetPlaylistAnalysisRequest) = dataSource.getPlaylistAnalysis(request)

    override fun getThreadAnalysis(request: GetThreadAnalysisRequest) = dataSource.getThreadAnalysis(request)
}

/*
 * Carries the inputs for a thread analysis call across a team. The data source builds the body
 * from every field except teamId, which goes straight to the service call.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource

import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.TagAnalysisResourceType
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisFilterResource

class GetThreadAnalysisRequest(
    val teamId: String,
    val includeThreads: Boolean,
    val includeTagTypes: List<TagAnalysisResourceType>,
    val threadIds: List<String>,
    val filters: List<ThreadAnalysisFilterResource>
)

/*
 * Carries the inputs for a playlist analysis call. The data source packs the flags, item keys, tag
 * types and filters into a body and passes the two ids to the service call.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource

import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.TagAnalysisResourceType
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisFilterResource

class GetPlaylistAnalysisRequest(
    val roomId: String,
    val threadId: String,
    val includeFilteredOut: Boolean,
    val includeTagTypes: List<TagAnalysisResourceType>,
    val itemKeys: List<String>,
    val filters: List<ThreadAnalysisFilterResource>,
)

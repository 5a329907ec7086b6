/*
 * Body of the thread analysis POST, shaped like the playlist body but with includeThreads and
 * threadIds. The JSON keys come from the SerializedName annotations, not the property names.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.retrofitRequests

import com.google.gson.annotations.SerializedName

class GetThreadAnalysisRequestBody(
    @field:SerializedName("includeThreads")
    private val includeThreads: Boolean,
    @field:SerializedName("includeTagTypes")
    private val includeTagTypes: List<String>,
    @field:SerializedName("threadIds") private val threadIds: List<String>,
    @field:SerializedName("conicidesWithTags") private val conicidesWithTags: List<ThreadAnalysisFilterRequest>
)

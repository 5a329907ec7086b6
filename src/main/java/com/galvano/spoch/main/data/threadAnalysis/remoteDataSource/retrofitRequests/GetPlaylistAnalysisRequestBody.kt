/*
 * Body of the playlist analysis POST. Gson writes each private field under its SerializedName key,
 * so renaming a property keeps the JSON unchanged, while editing an annotation changes it.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.retrofitRequests

import com.google.gson.annotations.SerializedName

class GetPlaylistAnalysisRequestBody(
    @field:SerializedName("includeFilteredOut")
    private val includeFilteredOut: Boolean,
    @field:SerializedName("includeTagTypes")
    private val includeTagTypes: List<String>,
    @field:SerializedName("itemKeys") private val itemKeys: List<String>,
    @field:SerializedName("conicidesWithTags") private val conicidesWithTags: List<ThreadAnalysisFilterRequest>
)

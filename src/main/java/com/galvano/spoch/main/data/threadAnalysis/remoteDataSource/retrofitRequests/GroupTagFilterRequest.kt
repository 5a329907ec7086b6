/*
 * Filter matching a tag by group name and text, serialized with the type "GroupTag" from its base
 * class.
 */
package com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.retrofitRequests

import com.google.gson.annotations.SerializedName

class GroupTagFilterRequest(
    @field:SerializedName("groupName")
    private val groupName: String,
    @field:SerializedName("text")
    private val text: String
) : ThreadAnalysisFilterRequest("GroupTag")

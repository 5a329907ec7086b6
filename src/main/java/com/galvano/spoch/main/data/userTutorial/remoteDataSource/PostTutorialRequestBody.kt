/*
 * Gson request body for posting a tutorial, serialized as platform and tutorialId, where platform
 * is Android unless the caller sets it.
 */
package com.galvano.spoch.main.data.userTutorial.remoteDataSource

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel

data class PostTutorialRequestBody(
    @SerializedName("platform")
    val platform:String = "Android",
    @SerializedName("tutorialId")
    val tutorialId:String
):BaseModel()

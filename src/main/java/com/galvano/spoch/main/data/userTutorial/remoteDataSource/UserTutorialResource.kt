/*
 * Gson model of one tutorial record returned by the post call, with viewedAt kept as a raw string
 * and no date parsing done here.
 */
package com.galvano.spoch.main.data.userTutorial.remoteDataSource

import com.google.gson.annotations.SerializedName
import com.galvano.spoch.models.BaseModel
import com.galvano.spoch.models.common.Link

data class UserTutorialResource(

    @SerializedName("tutorialId")
val tutorialId:String,
    @SerializedName("platform")
val platform:String,
    @SerializedName("viewedAt")
val viewedAt:String,
    @SerializedName("links")
val links:List<Link>

):BaseModel()

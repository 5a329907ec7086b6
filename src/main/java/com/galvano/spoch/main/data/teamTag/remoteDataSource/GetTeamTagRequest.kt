package com.galvano.spoch.main.data.teamTag.remoteDataSource

data class GetTeamTagRequest(
    val teamId : String
)

package com.galvano.spoch.main.data.team.dataSources.remoteDataSource

data class GetTeamRequest(
    val teamId: String
)

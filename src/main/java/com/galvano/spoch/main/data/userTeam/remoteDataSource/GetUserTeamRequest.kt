package com.galvano.spoch.main.data.userTeam.remoteDataSource

data class GetUserTeamRequest(
    val teamId : String
)

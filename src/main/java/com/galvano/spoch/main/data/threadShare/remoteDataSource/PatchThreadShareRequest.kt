/*
 * Input for updating a share. Only shareId is kept as a property; the other arguments are plain
 * constructor parameters.
 */
package com.galvano.spoch.main.data.threadShare.remoteDataSource

class PatchThreadShareRequest(
    val shareId: String,
    token: String,
    teamId: String,
    roomId: String,
)

/*
 * Bundles the room and thread path ids with the body used to create a thread share.
 */
package com.galvano.spoch.main.data.threadShare.remoteDataSource

import com.galvano.spoch.models.requests.ThreadShareRequest

data class PostThreadShareDataRequest(
    val roomId: String,
    val threadId: String,
    val threadShareRequest: ThreadShareRequest
)

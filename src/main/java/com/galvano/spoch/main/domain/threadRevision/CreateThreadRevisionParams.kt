/*
 * Groups the room id, thread id and request body needed to create a thread revision.
 */
package com.galvano.spoch.main.domain.threadRevision

import com.galvano.spoch.main.data.threadRevision.remoteDataSource.bodyParams.ThreadRevisionParams

data class CreateThreadRevisionParams(
    val roomId: String,
    val threadId: String,
    val body: ThreadRevisionParams
)

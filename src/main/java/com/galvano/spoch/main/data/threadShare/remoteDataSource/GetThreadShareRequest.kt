/*
 * Holds the thread id and token used to look up a thread share.
 */
package com.galvano.spoch.main.data.threadShare.remoteDataSource

data class GetThreadShareRequest(
    val threadId: String,
    val token: String
)

/*
 * Input to getThreadPreviews: the team and which thread ids to preview.
 */
package com.galvano.spoch.main.data.threadPreview.remoteDataSource.resources

data class ThreadPreviewRequest(
    val teamId: String,
    val threadIds: List<String>
)

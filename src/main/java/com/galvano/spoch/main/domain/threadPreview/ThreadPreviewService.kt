/*
 * Declares the contract for loading one thread's preview within a team, delivered as a flow of
 * results.
 */
package com.galvano.spoch.main.domain.threadPreview

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.models.threads.Thread
import kotlinx.coroutines.flow.Flow

interface ThreadPreviewService {
    fun getThreadPreview(teamId: String, threadId: String): Flow<GalvanoResult<Thread?>>
}

/*
 * Declares a tag update for a thread video. The star-projected Flow leaves the element type
 * unspecified to callers.
 */
package com.galvano.spoch.main.domain.thread

import com.galvano.spoch.models.tags.refactor.TagBase
import kotlinx.coroutines.flow.Flow

interface ThreadUseCase {
    fun updateThreadVideoTags(roomId: String, threadId: String, tags: ArrayList<TagBase>): Flow<*>
}

/*
 * Defines one operation that loads a team's tag list and member data together.
 */
package com.galvano.spoch.main.domain.tagSet

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import kotlinx.coroutines.flow.Flow

interface TagsAndMemberUseCase {
    fun getTagListAndMemberData(): Flow<GalvanoResult<TeamTagAndMember>>
}

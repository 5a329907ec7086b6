package com.galvano.spoch.main.domain.invitation

import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.domain.invitation.models.TeamAndRoleData
import com.galvano.spoch.models.common.InviteUrl
import kotlinx.coroutines.flow.Flow

/**
 * Results come back as GalvanoResult flows, so callers see loading and failures as emitted values.
 */
interface InvitationService {
    fun getInviteUrl(role: String, teamId: String): Flow<GalvanoResult<InviteUrl>>
    fun getTeamAndRoleData(teamId: String): Flow<GalvanoResult<TeamAndRoleData>>
}

/*
 * Pairs an invitation id with its token for both invitation requests.
 */
package com.galvano.spoch.main.data.acceptInvitation.dataSource.resources

import com.galvano.spoch.models.BaseModel

data class InvitationDataArgs(val invitationId: String, val token: String): BaseModel()

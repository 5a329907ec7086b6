/*
 * Pairs the loaded tag list with member data so that both travel as one Success value.
 */
package com.galvano.spoch.main.domain.tagSet

import com.galvano.spoch.models.tagmanagement.RoleMemberGroup
import com.galvano.spoch.models.tags.list.TeamTagList

data class TeamTagAndMember(val teamTagList: TeamTagList, val memberData: RoleMemberGroup.MemberData)

/*
 * Data class holding one User, with equality and copy based on scopeUser.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity

import com.galvano.spoch.models.members.User

data class RouterActionUserContext(val scopeUser: User) {
}

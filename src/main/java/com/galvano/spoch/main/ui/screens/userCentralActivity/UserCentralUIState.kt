package com.galvano.spoch.main.ui.screens.userCentralActivity

/**
 * What UserCentralActivity draws outside its fragments: the badge on the drawer's menu icon.
 */
data class UserCentralUIState(
    val showHamburgerMenuBadge: Boolean = false,
)

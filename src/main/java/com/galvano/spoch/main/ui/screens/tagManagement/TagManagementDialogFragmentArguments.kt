/*
 * Holds the caller's requested orientation plus two display flags, both off by default.
 */
package com.galvano.spoch.main.ui.screens.tagManagement

data class TagManagementDialogFragmentArguments(
    val originActivityRequestedOrientation: Int,
    val showTeam: Boolean = false,
    val isPopupMenuIconToBeShown: Boolean = false
)

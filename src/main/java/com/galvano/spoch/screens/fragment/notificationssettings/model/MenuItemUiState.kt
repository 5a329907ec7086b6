/*
 * Row types for a settings menu list: titles, descriptions, identified switches and spacers.
 */
package com.galvano.spoch.screens.fragment.notificationssettings.model

sealed class MenuItemUiState {
    data class Title(val label: String) : MenuItemUiState()
    data class Description(val text: String) : MenuItemUiState()
    data class SwitchOption(
            val id: String,
            val label: String,
            val checked: Boolean,
    ) : MenuItemUiState()

    /**
     * Space is not a data class, so its instances compare by identity rather than by height.
     */
    class Space(val height: Int = 16) : MenuItemUiState()
}

/*
 * Carries one switch option item together with the checked value it changed to.
 */
package com.galvano.spoch.screens.fragment.notificationssettings.subscreens.settingslist

import com.galvano.spoch.screens.fragment.notificationssettings.model.MenuItemUiState

class OptionCheckedChanged(val isChecked: Boolean, val item: MenuItemUiState.SwitchOption)

package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings

/**
 * One row of the column-count popup: its label, whether it is the current count, the count it
 * stands for (itemValue) and whether it sets the portrait count (checkedState).
 */
class ColumnSettingsOptionItemModel(
    @JvmField val title: String,
    @JvmField val selected: Boolean,
    @JvmField val itemValue: Int,
    @JvmField val checkedState: Boolean
)

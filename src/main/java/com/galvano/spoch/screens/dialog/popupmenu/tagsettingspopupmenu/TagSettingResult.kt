/*
 * Carries the two change flags the tag settings dialog reports.
 */
package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu

data class TagSettingResult(
    val isTagOffsetSettingsChanged: Boolean,
    val isTagListColumnSettingsChanged: Boolean
) {
    companion object
}

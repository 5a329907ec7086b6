package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings

/**
 * isExpanded defaults to false, so new options start collapsed.
 */
class AutoplayTimeExtended(var autoplayTime: Int, var isEnabled: Boolean, var isExpanded: Boolean = false)

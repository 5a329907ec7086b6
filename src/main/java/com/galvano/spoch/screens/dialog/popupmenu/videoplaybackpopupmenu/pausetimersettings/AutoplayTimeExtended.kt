/*
 * Mutable autoplay time with enabled and expanded flags; expanded starts false.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings

class AutoplayTimeExtended(@JvmField var autoplayTime: Int, @JvmField var isEnabled: Boolean, @JvmField var isExpanded: Boolean = false)

/*
 * Holds the app settings screen's UI state as an immutable value; every flag defaults to false.
 */
package com.galvano.spoch.screens.fragment.appsettings.model

data class AppSettingsFragmentState(
    val canDisplayNotifications: Boolean = false,
    val isMeetingModeEnabled: Boolean = false,
    val canShowMeetingModeToggle: Boolean = false
)

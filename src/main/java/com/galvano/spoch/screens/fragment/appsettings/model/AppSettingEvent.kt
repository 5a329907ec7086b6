/*
 * Lists the user actions the app settings screen can report. Each action is a singleton, except
 * MeetingModeChanged, a data class that carries the new toggle value.
 */
package com.galvano.spoch.screens.fragment.appsettings.model

sealed class AppSettingEvent {
    object OnBackPressed : AppSettingEvent()
    object CopyVersion : AppSettingEvent()
    object CopyUserId : AppSettingEvent()
    object OpenNotificationSettings : AppSettingEvent()
    object OpenNetworkStatus : AppSettingEvent()
    object OpenTermsAndConditions : AppSettingEvent()
    object OpenPrivacyPolicy : AppSettingEvent()
    object ShowLogoutDialog : AppSettingEvent()
    data class MeetingModeChanged(val checked: Boolean) : AppSettingEvent()
}

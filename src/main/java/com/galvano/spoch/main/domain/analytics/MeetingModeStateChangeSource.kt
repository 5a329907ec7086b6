/*
 * Enumerates the sources of a meeting mode state change, each carrying the fixed string held in
 * value.
 */
package com.galvano.spoch.main.domain.analytics

enum class MeetingModeStateChangeSource(val value: String) {
    TEAM_TOP_COVER("TeamTopCover"),
    THREAD_DETAILS_EDIT_MENU("ThreadDetailsEditMenu"),
    THREAD_DETAILS_COVER("ThreadDetailsCover"),
    PLAYLIST_DETAILS_COVER("PlaylistDetailsCover"),
    APP_SETTINGS("AppSettings")
}

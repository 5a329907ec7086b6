/*
 * Immutable record of one user's session: id, name, image URL, team limits and lastOpenedDate must
 * be given, while the rest default to empty, zero or null.
 */
package com.galvano.spoch.main.core

data class UserSessionData(
    val userId: String,
    val userName: String,
    val userImageUrl: String,
    val userMaxTeamAllowed: Int,
    val userOwnedTeams: Int,
    val teamId: String? = null,
    val firebaseGcmToken: String = "",
    val pushNotificationLastInstallId: String = "",
    val pushNotificationLastInstallIdUpdateDate: String ="",
    val tagSelectionMode: String = "",
    val tagListViewDefaultMode: Int = 0,
    val lastOpenedDate: String,
)

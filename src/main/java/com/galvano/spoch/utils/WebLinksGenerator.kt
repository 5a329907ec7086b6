/*
 * Builds a team subscription details URL with the path teams/teamId/subscription/details and two
 * query parameters: cb, set to the current epoch millis so that each call gives a different URL,
 * and sourceUser.
 */
package com.galvano.spoch.utils

import android.net.Uri

object WebLinksGenerator {
    @JvmStatic
    fun buildTeamSubscriptionUrl(teamId: String, sourceUser: String): String {
        val timestamp = System.currentTimeMillis().toString()
        return Uri.parse("https://portal.example")
            .buildUpon()
            .appendPath("teams")
            .appendPath(teamId)
            .appendPath("subscription")
            .appendPath("details")
            .appendQueryParameter("cb", timestamp)
            .appendQueryParameter("sourceUser", sourceUser)
            .build()
            .toString()
    }
}

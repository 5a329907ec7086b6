/*
 * Builds the analytics Bundles for share-video events. A lazily created base bundle holds the
 * selected team's id, and each buildAnalyticsBundle call deep-copies it before adding the thread
 * id, a share id parsed from the URL, and two 0/1 flags. The base bundle is never changed after it
 * is created, so every event starts from the same team-only contents.
 */
package com.galvano.spoch.main.ui.screens.shareVideo.analytics

import android.os.Bundle
import com.google.gson.Gson
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger
import java.util.Base64

abstract class BaseShareVideoAnalyticsManager constructor(
    @Suppress("PropertyName") val _selectedTeamManager: SelectedTeamManager,
    @Suppress("PropertyName") val _analyticsLogger: FirebaseAnalyticsLogger
) {
    @Suppress("EnumEntryName")
    enum class Keys {
        TEAM_ID, SHARE_ID, THREAD_ID, INCLUDE_TAGS, IS_ONE_TIME_DOWNLOAD
    }

    @Suppress("PropertyName")
    val _baseBundleLazy = lazy {
        Bundle().apply {
            // Each key is the enum name in lower case, so TEAM_ID becomes "team_id".
            putString(Keys.TEAM_ID.name.lowercase(), _selectedTeamManager.getTeamResource().id)
        }
    }

    fun buildAnalyticsBundle(
        threadId: String,
        url: String,
        includeTags: Boolean,
        isOneTimeDownload: Boolean
    ): Bundle {
        // The deep copy keeps per-event keys out of the shared base bundle, so one event's thread
        // id can't leak into the next.
        return _baseBundleLazy.value.deepCopy().apply {
            putString(Keys.THREAD_ID.name.lowercase(), threadId)

            // The share id is read from the Base64 JSON segment that follows "/ts/" in the URL
            putString(
                Keys.SHARE_ID.name.lowercase(),
                Regex("""/ts/([^/]+)$""").find(url)?.groupValues?.get(1)?.let {
                    try {
                        val json = String(Base64.getDecoder().decode(it))
                        // Malformed Base64 or JSON logs the stack trace and leaves share_id null
                        // instead of failing the event.
                        Gson().fromJson(
                            json,
                            ShareInfo::class.java
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }?.shareId
                }
            )

            // Booleans are stored as ints, so true gives 1 and false gives 0.
            putInt(Keys.INCLUDE_TAGS.name.lowercase(), if (includeTags) 1 else 0)

            putInt(
                Keys.IS_ONE_TIME_DOWNLOAD.name.lowercase(),
                if (isOneTimeDownload) 1 else 0
            )
        }
    }
}

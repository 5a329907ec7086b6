/*
 * Keeps the set of userIds that have a per-user session file, in its own preferences file;
 * SSOSessionRegular adds and removes entries and reads them back.
 */
package com.galvano.sso.core.session

import android.content.Context
import android.content.Context.MODE_PRIVATE

class SSOSessionTracker(context: Context) {
    val preferences = context.getSharedPreferences("${KEYS.sharedPrefBasePath}", MODE_PRIVATE)
    private val editor = preferences.edit()

    object KEYS {
        const val sessions = "sessions"
        const val sharedPrefBasePath = "GalvanoSSOSessionsTracker"
    }

    /**
     * Read, update and write under this instance's lock; updater must return a new set rather than
     * change the stored one, and apply() persists asynchronously.
     */
    internal fun updateSessions(updater: (Set<String>) -> Set<String>) {
        synchronized(this) {
            val stored = preferences.getStringSet(KEYS.sessions, setOf())!!
            editor.putStringSet(KEYS.sessions, updater(stored))
            editor.apply()
        }
    }
}

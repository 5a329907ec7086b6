/*
 * Opens a private SharedPreferences file and one editor on it, both exposed for reading and
 * writing session values.
 */
package com.galvano.spoch.main.core

import android.content.Context
import android.content.SharedPreferences

class UserSessionTracker(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("GalvanoSpochSessionsTracker", Context.MODE_PRIVATE)
    val editor: SharedPreferences.Editor = prefs.edit()

    companion object
}

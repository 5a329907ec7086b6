/*
 * Opens the private "GalvanoSpoch" shared preferences and keeps one editor from them for the
 * object's lifetime. It also holds the session data passed to the public constructor.
 */
package com.galvano.spoch.main.core

import android.content.Context
import android.content.SharedPreferences

class OldUserSession private constructor(context: Context) {
    val editor: SharedPreferences.Editor
    lateinit var sessionData: UserSessionData
        private set

    init {
        val preferences = context.getSharedPreferences(
            "GalvanoSpoch",
            Context.MODE_PRIVATE
        )
        editor = preferences.edit()
    }

    /**
     * Runs the private constructor first, so the editor already exists when sessionData is
     * assigned.
     */
    constructor(context: Context, data: UserSessionData) : this(context) {
        sessionData = data.copy()
    }

    companion object
}

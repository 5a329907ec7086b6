/*
 * Holds one session in a single shared SharedPreferences file under unsuffixed keys and mirrors it
 * in memory. The data passed to the constructor stays in memory only until a token update persists
 * it through saveSessionData. A change listener copies token keys written by other editors of the
 * file into memory. clearSession wipes the file and resets memory to blanks.
 */
package com.galvano.sso.core.session

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import com.galvano.sso.data.openIdAuth.Token

/**
 * A single session in the file "GalvanoSSO" with unsuffixed keys. userId and userName are never
 * persisted.
 */
class SSOSessionSingleDefault : SSOSession,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * After clearSession it holds blank strings, so isValid fails and later token updates are
     * ignored.
     */
    private lateinit var _data: SSOSessionData

    // Callers get a copy, never the stored instance
    override val sessionData: SSOSessionData
        get() = _data.copy()

    private var errorCause: Throwable? = null

    /**
     * Only in-memory until the first successful updateTokens or updateToken; it never writes on
     * construction.
     */
    internal constructor(context: Context, data: SSOSessionData) : this(context) {
        _data = data.copy()
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    private constructor(
        context: Context,
    ) {
        this.preferences = context.getSharedPreferences("${KEYS.sharedPrefBasePath}", MODE_PRIVATE)
        this.editor = preferences.edit()
    }

    private val preferences: SharedPreferences
    private val editor: Editor

    override fun setError(error: Throwable?) {
        errorCause = error
    }

    override val error: Throwable?
        get() = errorCause

    /**
     * Does nothing while the token or provider is blank; otherwise clears the error and persists
     * both tokens.
     */
    override fun updateTokens(accessToken: String, refreshToken: String) {
        if (!this.isValid()) {
            return
        } else {
            errorCause = null
        }
        saveSessionData(_data.copy(
            accessToken = accessToken,
            refreshToken = refreshToken
        ))
    }

    override fun clearSession() {
        // Blank tokens are committed first so listeners see both token keys change before clear()
        // removes every key in the file.
        editor.putString("${KEYS.accessToken}", "")
        editor.putString("${KEYS.refreshToken}", "")
        editor.commit()

        editor.clear()
        editor.apply()
        _data = SSOSessionData("", "", "", "", "", "")

        preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun updateToken(token: Token) {
        if (!this.isValid()) return
        else errorCause = null

        saveSessionData(_data.copy(
            accessToken = token.accessToken,
            refreshToken = token.refreshToken
        ))
    }

    /**
     * Memory is set before the commit, so this object's own listener finds matching values and
     * changes nothing.
     */
    private fun saveSessionData(data: SSOSessionData) {
        _data = data

        editor.putString("${KEYS.tokenProvider}", data.tokenProvider)
        editor.putString("${KEYS.accessToken}", data.accessToken)
        editor.putString("${KEYS.refreshToken}", data.refreshToken)
        editor.putString("${KEYS.lastOpenDate}", data.lastOpenedDate)
        editor.commit()
    }

    override fun isValid(): Boolean {
        if (_data.accessToken.trim() == "") return false
        if (_data.tokenProvider.trim() == "") return false

        return true
    }

    /**
     * A blank provider marks a cleared or empty session, so changes are ignored. Here userId is
     * never persisted and is not used as the check.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (_data.tokenProvider.isBlank()) return

        if (key == "${KEYS.accessToken}") {
            val newToken: String = sharedPreferences.getString(key, "")!!

            if (_data.accessToken != newToken) {
                _data = _data.copy(accessToken = newToken)
            }
        } else if (key == "${KEYS.refreshToken}") {
            val newToken: String = sharedPreferences.getString(key, "")!!

            if (_data.refreshToken != newToken) {
                _data = _data.copy(refreshToken = newToken)
            }
        }
    }

    object KEYS {
        const val accessToken: String = "accessToken"
        const val refreshToken: String = "refreshToken"
        const val tokenProvider: String = "tokenProvider"
        const val lastOpenDate: String = "lastOpenedDate"

        const val sharedPrefBasePath: String = "GalvanoSSO"
    }

    companion object
}

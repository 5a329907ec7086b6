/*
 * Keeps one user's tokens in a per-user SharedPreferences file and mirrors them in an in-memory
 * SSOSessionData. The public constructor writes a new session and adds the userId to
 * SSOSessionTracker. retrieveData goes the other way, rebuilding an instance for each tracked
 * userId whose file still holds a token and provider. Writes go through saveSessionData, and a
 * change listener copies token keys written by other editors of the same file into memory.
 */
package com.galvano.sso.core.session

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import com.galvano.sso.data.openIdAuth.Token
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Date
import java.util.Locale

/**
 * One session per user, stored in its own file "GalvanoSSO-<userId>" with every key suffixed by
 * that userId.
 */
internal class SSOSessionRegular : SSOSession,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set by both outer constructors before any read; after clearSession it holds blank strings,
     * so isValid fails and later token updates are ignored.
     */
    private lateinit var _data: SSOSessionData

    // Callers get a copy, never the stored instance
    override val sessionData: SSOSessionData
        get() = _data.copy()

    /**
     * Set by setError and cleared only by a successful updateTokens or updateToken; clearSession
     * leaves it as it is.
     */
    private var errorCause: Throwable? = null

    internal constructor(
        context: Context,
        provider: String,
        token: Token,
        userId: String,
        userName: String
    ) : this(context, userId, userName) {
        // The UTC timestamp uses a fixed-width pattern, so the plain string sort in retrieveData
        // puts sessions in time order.
        val lastOpenDate = DateTime(Date(), DateTimeZone.UTC).toString(
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'",
            Locale.JAPAN
        )
        saveSessionData(
            SSOSessionData(
                token.accessToken,
                token.refreshToken,
                provider,
                userId,
                userName,
                lastOpenDate
            )
        )

        // Only non-blank userIds are tracked; the stored set is copied before adding because a set
        // returned by SharedPreferences must not be modified in place.
        if (_data.userId.isNotBlank()) {
            SSOSessionTracker(context).updateSessions { sessions ->
                sessions.toMutableSet().also { it.add(userId) }
            }
        }

        // Registered after the first commit, so this object is not notified of its own initial
        // write.
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    private constructor(
        context: Context,
        userId: String,
        userName: String
    ) {
        this.context = context
        this.userId = userId
        // A blank userId yields the file "GalvanoSSO-", which differs from
        // SSOSessionSingleDefault's "GalvanoSSO".
        this.preferences = context.getSharedPreferences("${KEYS.sharedPrefBasePath}-$userId", MODE_PRIVATE)
        this.editor = preferences.edit()
    }

    /**
     * Used by retrieveData to rebuild a session from stored values without writing them back or
     * touching the tracker.
     */
    private constructor(context: Context, data: SSOSessionData) : this(context, data.userId, data.userName) {
        _data = data.copy()
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    private val preferences: SharedPreferences
    private val editor: Editor
    private val context: Context
    val userId: String

    override fun setError(error: Throwable?) {
        errorCause = error
    }

    override val error: Throwable?
        get() = errorCause

    /**
     * Does nothing for a session with a blank token or provider; otherwise clears the error and
     * persists both tokens, keeping provider, user and date.
     */
    override fun updateTokens(accessToken: String, refreshToken: String) {
        if (!this.isValid()) {
            return
        } else {
            errorCause = null
        }
        saveSessionData(_data.copy(accessToken = accessToken, refreshToken = refreshToken))
    }

    override fun clearSession() {
        if (_data.userId.isNotBlank()) {
            SSOSessionTracker(context).updateSessions { sessions ->
                sessions.toMutableSet().also { it.remove(userId) }
            }
        }

        // Blank tokens are committed first, so listeners on this file, such as other instances for
        // this user, see both token keys change.
        editor.putString("${KEYS.accessToken}-$userId", "")
        editor.putString("${KEYS.refreshToken}-$userId", "")
        editor.commit()

        // clear() then removes every key in this user's file, and apply() writes that
        // asynchronously.
        editor.clear()
        editor.apply()
        _data = SSOSessionData("", "", "", "", "","")

        preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun updateToken(token: Token) {
        if (!this.isValid()) return
        else errorCause = null

        saveSessionData(_data.copy(accessToken = token.accessToken, refreshToken =  token.refreshToken))
    }

    /**
     * Memory is set before the commit, so when the listener fires for these writes the values
     * already match. The userId field, not data.userId, suffixes every key.
     */
    private fun saveSessionData(data: SSOSessionData) {
        _data = data
        editor.putString("${KEYS.tokenProvider}-$userId", data.tokenProvider)
        editor.putString("${KEYS.accessToken}-$userId", data.accessToken)
        editor.putString("${KEYS.refreshToken}-$userId", data.refreshToken)
        editor.putString("${KEYS.userId}-$userId", userId)
        editor.putString("${KEYS.userName}-$userId", data.userName)
        editor.putString("${KEYS.lastOpenDate}-$userId", data.lastOpenedDate)
        editor.commit()
    }

    /**
     * Needs a non-blank access token and provider after trimming; the userId and refresh token are
     * not checked.
     */
    override fun isValid(): Boolean {
        if (_data.accessToken.trim() == "") return false
        if (_data.tokenProvider.trim() == "") return false

        return true
    }

    /**
     * Example: another instance for user u commits accessToken-u = X; this instance's accessToken
     * becomes X and its other fields stay unchanged.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A cleared session has a blank userId and ignores changes; a null key matches neither
        // branch below.
        if (_data.userId.isBlank()) return

        if (key == "${KEYS.accessToken}-$userId") {
            val newToken: String = sharedPreferences.getString(key, "")!!

            if (_data.accessToken != newToken) {
                _data = _data.copy(accessToken = newToken)
            }
        } else if (key == "${KEYS.refreshToken}-$userId") {
            val newToken: String = sharedPreferences.getString(key, "")!!

            if (_data.refreshToken != newToken) {
                _data = _data.copy(refreshToken = newToken)
            }
        }
    }

    object KEYS {
        const val userId: String = "userId"
        const val accessToken: String = "accessToken"
        const val refreshToken: String = "refreshToken"
        const val userName: String = "userName"
        const val tokenProvider: String = "tokenProvider"
        const val lastOpenDate: String = "lastOpenedDate"

        const val sharedPrefBasePath: String = "GalvanoSSO"
    }

    companion object {
        /**
         * Returns sessions for tracked userIds, newest first, or an empty list when nothing is
         * tracked; each one registers its own listener.
         */
        internal fun retrieveData(context: Context): List<SSOSessionRegular> {

            return SSOSessionTracker(context).let { tracker ->
                tracker.preferences.getStringSet(SSOSessionTracker.KEYS.sessions, setOf())!!
            }
                .mapNotNull { userId ->
                    val preferences = context.getSharedPreferences("${KEYS.sharedPrefBasePath}-$userId", MODE_PRIVATE)

                    val accessToken = preferences.getString("${KEYS.accessToken}-${userId}", "")!!
                    val tokenProvider = preferences.getString("${KEYS.tokenProvider}-${userId}", "")!!

                    // Tracked users whose file lacks a token or provider are skipped but stay in
                    // the tracker.
                    if ("" == accessToken || "" == tokenProvider) {
                        return@mapNotNull null
                    }

                    // The userId comes from the tracker entry, not from the stored userId key.
                    val data = SSOSessionData(
                        accessToken = accessToken,
                        refreshToken = preferences.getString("${KEYS.refreshToken}-${userId}", "")!!,
                        tokenProvider = tokenProvider,
                        userId = userId,
                        userName = preferences.getString("${KEYS.userName}-${userId}", "")!!,
                        lastOpenedDate = preferences.getString("${KEYS.lastOpenDate}-${userId}", "")!!
                    )

                    SSOSessionRegular(context, data)
                }
                .sortedBy { it.sessionData.lastOpenedDate }
                .reversed()
        }
    }
}

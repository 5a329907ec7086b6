/*
 * Holds the sign-on configuration and the signed-in sessions behind one process-wide instance that
 * initialize creates and getInstance returns. Construction runs in source order: it builds the
 * OpenID endpoint, upgrades stored preference data to storage version 1, then restores saved
 * sessions into currentSession and otherSessions. Each SessionContainer pairs a session with a
 * TokenRefresher and a UserRepository built from that same session, so the three are always
 * created together. getUserWithToken swaps the current session for one built from a userinfo call,
 * and removeSession drops a session by userId; both lock on the instance.
 */
package com.galvano.sso

import android.content.Context
import com.galvano.sso.core.SessionContainer
import com.galvano.sso.core.exceptions.InitializationException
import com.galvano.sso.core.exceptions.NoLoggedInUserException
import com.galvano.sso.core.session.SSOSession
import com.galvano.sso.core.session.SSOSessionData
import com.galvano.sso.core.session.SSOSessionRegular
import com.galvano.sso.core.session.SSOSessionSingleDefault
import com.galvano.sso.core.session.SessionDataMigrator
import com.galvano.sso.data.openIdAuth.OpenIDAuthRemoteEndPointBuilder
import com.galvano.sso.data.openIdAuth.OpenIDAuthRepository
import com.galvano.sso.data.openIdAuth.Token
import com.galvano.sso.data.user.UserRemoteEndPointBuilder
import com.galvano.sso.data.user.UserRepository
import com.galvano.sso.data.utils.APIObservableParser
import com.galvano.sso.data.utils.TokenRefresher
import rx.Single
import java.lang.ref.WeakReference
import java.util.HashMap

class GalvanoSignOn private constructor(config: GalvanoSignOnConfig) {
    /**
     * Only a weak reference is kept, so the context getter throws NullPointerException once the
     * Context has been garbage collected.
     */
    private val contextRef: WeakReference<Context> = WeakReference(config.context)
    val context
        get() = contextRef.get()!!

    /**
     * A null config value counts as false, and baseUrl then picks the sandbox host.
     */
    val isProduction = config.loggingEnabled ?: false
    /**
     * When the spoch.sso.baseUrl system property is set, it wins over both built-in hosts; the
     * getter reads it on every access, so the value is not fixed at construction.
     */
    val baseUrl: String
        get() = System.getProperty("spoch.sso.baseUrl") ?: if (isProduction) "https://id.signon.example" else "https://id.sandbox.signon.example"

    /** AppAuth's default connections refuse plain http, which a local sign-on server (spoch.sso.baseUrl) speaks. */
    val appAuthConfiguration: net.openid.appauth.AppAuthConfiguration
        get() = if (!baseUrl.startsWith("http://")) net.openid.appauth.AppAuthConfiguration.DEFAULT
        else net.openid.appauth.AppAuthConfiguration.Builder()
            .setConnectionBuilder { uri -> java.net.URL(uri.toString()).openConnection() as java.net.HttpURLConnection }
            .build()

    val debugEnabled = config.analyticsEnabled ?: false

    val appIconsConfig = config.appIconsConfig

    val loginResultLogger = config.loginResultLogger

    val appName = config.apiKey
    val redirectUri = config.appId

    val clientIdConfig = config.clientIdConfig
    val googleConfig = config.googleConfig
    val lineConfig = config.lineConfig
    val appleConfig = config.appleConfig
    val microsoftConfig = config.microsoftConfig
    val openIdConfig = config.openIdConfig

    /**
     * Built once during construction with the baseUrl of that moment, then shared by every
     * TokenRefresher and by getUserWithToken.
     */
    val openIdAuthEndPoint = OpenIDAuthRemoteEndPointBuilder.createEndPoint(
        OpenIDAuthRemoteEndPointBuilder.SSOApiConfig(baseUrl, context, clientIdConfig.clientId,
            redirectUri, appName), loginResultLogger)
    val openIdAuthRepository = OpenIDAuthRepository(openIdAuthEndPoint)

    init {
        // Bring stored data of older versions up to storage version 1
        val migrationContext = SessionDataMigrator(context).context
        // A missing version key reads as 0, so a first run or an unversioned install goes through
        // the copy step.
        val storedVersion = migrationContext.getSharedPreferences("GalvanoSSODataVersion", 0).getInt("version", 0)
        var version = storedVersion
        if (version <= 0) {
            val legacyPreferences = migrationContext.getSharedPreferences("GalvanoSSO", 0)
            val lastLoginMediumName = legacyPreferences.getString("lastLoginMediumName", "")!!
            val lastLoginTimestamp = legacyPreferences.getLong("lastLoginTimestamp", -1L)
            // Legacy data is copied only when both values were stored; a blank name or the -1
            // default skips the copy, yet version still becomes 1.
            if (lastLoginMediumName.isNotBlank() && lastLoginTimestamp > -1L) {
                migrationContext.getSharedPreferences("GalvanoSSOSharedData", 0).edit()
                    .putString("lastLoginProvider", lastLoginMediumName)
                    .putLong("lastLoginEpocTime", lastLoginTimestamp)
                    .commit()
            }
            version = 1
        }
        // A stored version above 1 reaches here unchanged and aborts construction with an Error.
        if (version != 1) {
            throw Error("Migration result don't match => result:$version != target:1")
        }
        // The key is written only on the run that upgraded, so later starts leave it alone.
        if (storedVersion != version) {
            migrationContext.getSharedPreferences("GalvanoSSODataVersion", 0).edit()
                .putInt("version", version)
                .commit()
        }
    }

    /**
     * Declared before the next init block because that block fills it; property initializers and
     * init blocks run in source order.
     */
    val otherSessions = mutableListOf<SessionContainer>()
    var currentSession: SessionContainer? = null



    init {
        val preferences = context.getSharedPreferences("GalvanoSSO", 0)
        val accessToken = preferences.getString("accessToken", "")!!
        val tokenProvider = preferences.getString("tokenProvider", "")!!
        // Legacy single-session keys take priority and need both the token and the provider to be
        // non-empty; in that branch otherSessions stays empty.
        var session: SSOSession? = if (accessToken == "" || tokenProvider == "") {
            null
        } else {
            SSOSessionSingleDefault(context, SSOSessionData(accessToken,
                preferences.getString("refreshToken", "")!!, tokenProvider, "default", "default",
                preferences.getString("lastOpenedDate", "")!!))
        }
        if (session != null) {
            val tokenRefresher = TokenRefresher(clientIdConfig.clientId, session, openIdAuthEndPoint, context, loginResultLogger, microsoftConfig)
            currentSession = SessionContainer(
                session,
                tokenRefresher,
                createUserRepository(session,tokenRefresher)
            )
        } else {
            val sessions = SSOSessionRegular.retrieveData(context).toMutableList()
            // The first stored regular session becomes current: with three stored sessions, one is
            // current and two go to otherSessions, while an empty store leaves the user logged
            // out.
            session = if (sessions.isEmpty()) null else sessions.removeAt(0)
            if (session != null) {
                val tokenRefresher = TokenRefresher(clientIdConfig.clientId, session, openIdAuthEndPoint, context, loginResultLogger, microsoftConfig)
                currentSession = SessionContainer(session,
                    tokenRefresher,
                    createUserRepository(session, tokenRefresher)
                )
            }
            val entities: MutableList<SessionContainer> = mutableListOf()
            sessions.forEach {
                val tokenRefresher = TokenRefresher(clientIdConfig.clientId, it, openIdAuthEndPoint, context, loginResultLogger, microsoftConfig)
                entities.add(SessionContainer(it,
                    tokenRefresher,
                    createUserRepository(it, tokenRefresher)
                ))
            }
            otherSessions.addAll(0, entities)
        }
    }

    /**
     * Each call builds a new endpoint bound to the given session and refresher, so every
     * repository serves exactly one session.
     */
    fun createUserRepository(session: SSOSession, tokenRefresher: TokenRefresher): UserRepository = UserRepository(UserRemoteEndPointBuilder.createRemoteEndPoint(loginResultLogger, UserRemoteEndPointBuilder.SSOApiConfig(baseUrl, context, clientIdConfig.clientId,
        redirectUri, appName), session, tokenRefresher
    ))

    val isLoggedIn: Boolean
        get() = currentSession != null

    @Synchronized
    fun removeSession(sessionContainer: SessionContainer) {
        // Sessions match by userId, not by identity; when the current one matches, otherSessions
        // is not searched and no other session becomes current.
        if (currentSession != null && currentSession?.session?.sessionData?.userId == sessionContainer.session.sessionData.userId) {
            currentSession?.session?.clearSession()
            currentSession = null
        } else {
            // Only the first entry with a matching userId is removed, and no match leaves the list
            // untouched.
            var index = -1
            otherSessions.forEachIndexed { i, it ->
                if (index == -1 && it.session.sessionData.userId == sessionContainer.session.sessionData.userId) {
                    index = i
                }
            }
            if (index > -1) {
                val removed = otherSessions.removeAt(index)
                removed.session.clearSession()
            }
        }
    }
    
    fun requireSession(): SessionContainer {
        return currentSession ?: throw NoLoggedInUserException()
    }

    /**
     * The current session is cleared before the request is built, so it is gone even if the user
     * fetch later fails. userId carries the login provider name (callers pass AccountProvider).
     */
    fun getUserWithToken(userId: String, token: Token): Single<SessionContainer> = synchronized(this){
        // The monitor is re-entrant, so this nested lock and the one removeSession takes do not
        // block the thread that already holds it.
        synchronized(this){
            currentSession?.let { removeSession(it) }
        }
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer ${token.accessToken}"
        // The resulting container becomes the current session.
        APIObservableParser.toSingleWithErrorFallback(openIdAuthRepository.endPoint.getUserInfo(headers)).map {
            // sub and name come from the userinfo response; this lambda runs when the Single
            // emits, not while it is built, so the assignment below takes the lock itself.
            val retrievedEntity = SSOSessionRegular(context, userId, token, it.sub, it.name)
            val tokenRefresher = TokenRefresher(clientIdConfig.clientId, retrievedEntity, openIdAuthEndPoint, context, loginResultLogger, microsoftConfig)
            SessionContainer(
                retrievedEntity,
                tokenRefresher,
                createUserRepository(retrievedEntity, tokenRefresher)
            ).also { synchronized(this) { currentSession = it } }
        }
    }

    companion object {
        @Volatile @JvmField var instance: GalvanoSignOn? = null

        /**
         * Builds the instance from the config; a later call replaces it.
         */
        fun initialize(config: GalvanoSignOnConfig) = synchronized(this) {
            instance = GalvanoSignOn(config)
        }

        /**
         * Reads without a lock first, and only when the field is null locks and checks again,
         * throwing InitializationException if initialize has not run.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: throw InitializationException()
        }
    }

}

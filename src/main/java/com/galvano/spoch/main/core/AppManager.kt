/*
 * Coordinates app startup and the lifecycle of per-user sessions. initialize launches
 * initializeGlobalServices on the injected scope. That step fetches the Firebase app instance id,
 * initializes Realm and the sign-on library, moves a user stored in shared preferences into a
 * UserSession, and finally sets isInitialized to true. The three closeSession overloads and
 * startUserSession first suspend until that flag is true, then do their work under one mutex, so
 * those calls run one at a time. startUserSession builds or reuses a UserAppSession, makes it
 * currentSession and runs afterStartUserAppSession, while closing detaches a session and tears
 * down its per-user state.
 */
package com.galvano.spoch.main.core

import android.content.Context
import android.util.Base64
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galvano.spoch.utils.LocaleUtils
import com.galvano.spoch.R
import com.galvano.spoch.applications.DefaultSchemaRealmMigration
import com.galvano.spoch.applications.UserSchemaRealmMigration
import com.galvano.spoch.applications.singletons.RealmConfigurationManager
import com.galvano.spoch.applications.singletons.TagInfoManager
import com.galvano.spoch.applications.singletons.TagListManager
import com.galvano.spoch.main.data.notification.remoteDataSource.NotificationRemoteDataSourceImpl
import com.galvano.spoch.main.data.notification.remoteDataSource.NotificationRetrofitService
import com.galvano.spoch.main.data.utils.retrofit.RestApiRetrofitBuilder
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager
import com.galvano.spoch.models.common.Picture
import com.galvano.spoch.models.members.User
import com.galvano.spoch.networks.downloads.DownloadMedia
import com.galvano.spoch.networks.downloads.DownloadThread
import com.galvano.spoch.networks.downloads.SpochDownloadManager
import com.galvano.spoch.networks.services.NotificationService
import com.galvano.spoch.networks.services.NotificationSummaryService
import com.galvano.spoch.utils.CrashlyticsLogUtil
import com.galvano.spoch.utils.FirebaseAnalyticsLoginResultLogger
import com.galvano.spoch.utils.StringUtils
import com.galvano.spoch.utils.TagInfoProvider
import com.galvano.sso.GalvanoSignOn
import com.galvano.sso.GalvanoSignOnConfig
import com.galvano.sso.config.AppIconsConfig
import com.galvano.sso.config.AppleConfig
import com.galvano.sso.config.ClientIdConfig
import com.galvano.sso.config.GoogleConfig
import com.galvano.sso.config.LineConfig
import com.galvano.sso.config.MicrosoftConfig
import com.galvano.sso.config.OpenIdConfig
import com.galvano.sso.config.PrivacyConfig
import com.galvano.sso.config.TermConfig
import com.galvano.sso.core.SessionContainer
import dagger.hilt.EntryPoints
import dagger.hilt.android.qualifiers.ApplicationContext
import io.realm.DefaultCompactOnLaunchCallback
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val scope: CoroutineScope,
    private val ssoInitializer: GalvanoSignOnInitializer,
    private val networkStateTracker: NetworkStateTracker,
    private val selectedTeamResolver: SelectedTeamResolver,
    private val firebaseAppInstanceIdManager: FirebaseAppInstanceIdManager,
    private val restApiRetrofitBuilder: RestApiRetrofitBuilder,
    private val userSessionPreStartRepository: AppManagerPreUserSessionStartRepository,
) {

    /**
     * Assigned at the start of initializeGlobalServices; identifyUserForTracking reads it, which
     * is reached only from startUserSession after it has waited for initialization.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Exposed as a plain field to Java callers; startUserSession assigns it and closeSessionImpl
     * sets it back to null when its token matches the closed session.
     */
    @JvmField
    var currentSession: AppSession? = null

    /**
     * Holds sessions other than the current one; startUserSession moves a match out of this list
     * into currentSession, and closeSessionImpl removes closed entries by token.
     */
    val appSessions: ArrayList<AppSession> = ArrayList()

    private val mutex = Mutex()

    /**
     * One coroutine job per session, carrying the network watcher and the push-token registration;
     * the entry is cancelled before being replaced and when the session is cleared, so a session
     * never keeps two watchers running.
     */
    private val sessionJobs = HashMap<AppSession, Job>()

    private lateinit var sso: GalvanoSignOn

    /**
     * Shared default Realm configuration, built on the first createUserAppSession call and reused
     * by every later session.
     */
    private var realmConfiguration: RealmConfiguration? = null

    /**
     * Starts false and is set true once initializeGlobalServices completes; nothing here sets it
     * back to false.
     */
    private val isInitialized = MutableStateFlow(false)

    // Emits only once initialization has finished
    private val initializedFlow = isInitialized.filter { it }

    /**
     * Returns a snapshot copy, so callers can iterate it while appSessions changes.
     */
    val sessions: List<AppSession> get() = appSessions.toList()

    /**
     * Fire-and-forget: callers that need initialization to be finished rely on the suspend methods
     * below, which wait for it.
     */
    fun initialize() {
        scope.launch {
            initializeGlobalServices()
        }
    }

    /**
     * Runs right after startUserSession sets currentSession; it returns quietly when there is no
     * current session or it is not a UserAppSession.
     */
    private suspend fun afterStartUserAppSession() {
        val session = currentSession ?: return
        if (session !is UserAppSession) return

        // The selected team is applied before the booter is built, so the hasTeam check below sees
        // a team restored from the stored teamId.
        setupSelectedTeam(session)

        val boot = NewsServicesBooter(context, session)

        val bootSession = boot.session

        // Only with a team does it mark the feed viewed for this user and team and refresh the
        // news summary; without one both steps are skipped.
        if (bootSession.teamManager.hasTeam) {

            // Pulls the news dependencies through the Hilt entry point from the booter's context
            // rather than through this class's constructor.
            val entryPoint = EntryPoints.get(boot.context, NewsServicesBooter.MyEntryPoint::class.java)

            val newsFeedViewedIdsManager = entryPoint.newsFeedViewedIdsManager()
            val newsService = entryPoint.newsService()

            val userId = bootSession.userSession.userId

            val teamId = bootSession.selectedTeamManager.getTeamResource().id

            newsFeedViewedIdsManager.markViewed(userId, teamId)

            newsService.refreshNewsSummary()
        }

        // Cancels any earlier job for the same session before launching a new one, so repeated
        // starts do not stack several connectivity collectors.
        sessionJobs.remove(session)?.cancel()
        sessionJobs[session] = scope.launch {

            launch {
                // Collects connectivity for the lifetime of the job: each true value reaches the
                // one-time restart of pending downloads below, and each false value pauses every
                // download.
                networkStateTracker.state.collect { connected ->
                    if (connected) {
                        val downloadManager = session.downloadsManager
                        // The lock and the resumed flag make pending downloads restart once per
                        // download manager, even if connectivity changes many times.
                        synchronized(downloadManager) {
                            // Restart unfinished downloads only once
                            if (!downloadManager.resumed) {
                                downloadManager.resumed = true
                                // Opens an instance of the download manager's own Realm
                                // configuration to read DownloadThread and DownloadMedia rows; the
                                // instance is closed once the loop finishes.
                                val realm = Realm.getInstance(downloadManager.realmConfiguration)
                                val threads = realm.where(DownloadThread::class.java).findAll()
                                if (threads.size > 0) {
                                    for (thread in threads) {
                                        // name ("media1") holds the media id; mediaId holds the room id
                                        val media = realm.where(DownloadMedia::class.java)
                                            .equalTo("mediaId", thread.name)
                                            .findFirst()
                                        // Only media whose fileName is the literal
                                        // "STATUS_CREATED" are restarted; other records are left
                                        // as they are.
                                        if (media != null && media.fileName.equals("STATUS_CREATED")) {
                                            val key = media.name
                                            // An existing task for the media name is restarted
                                            // only when it is not already running; with no task, a
                                            // new one is started from the thread's id and mediaId.
                                            if (downloadManager.downloadTasks[key] != null) {
                                                val task = downloadManager.downloadTasks[key]
                                                if (task != null && !task.isRunning) {
                                                    task.startDownload(downloadManager.listener)
                                                }
                                            } else {
                                                downloadManager.startTask(media, thread.id, thread.mediaId)
                                            }
                                        }
                                    }
                                }
                                realm.close()
                            }
                        }
                    } else {
                        session.downloadsManager.pauseAll()
                    }
                }
            }

            launch {
                // Runs in a sibling coroutine so the push-token registration proceeds alongside
                // the connectivity collector and is cancelled with the same session job.
                NotificationService.registerPushToken()
            }

        }

    }

    /**
     * Sets the same user id on Crashlytics and Analytics so crash reports and analytics events can
     * be tied to one user.
     */
    private fun identifyUserForTracking(
        session: UserSession
    ){

        val userId = session.copyData().userId
        FirebaseCrashlytics.getInstance().setUserId(userId)
        firebaseAnalytics.setUserId(userId)

    }

    /**
     * Builds a UserAppSession from a Retrofit instance bound to the sign-on session, the shared
     * default Realm configuration and a per-user configuration keyed by user id.
     */
    private fun createUserAppSession(
        ssoSession: SessionContainer,
        userSession: UserSession
    ): UserAppSession {

        val retrofit = restApiRetrofitBuilder.buildRetrofit(ssoSession)

        // Lazy creation: only the first session builds the default configuration, at schema
        // version 13 with DefaultSchemaRealmMigration.
        if(null == realmConfiguration){
            val realmConfigurationManager = RealmConfigurationManager.getInstance()

            realmConfiguration = RealmConfiguration.Builder()
                .schemaVersion(13)
                .migration(DefaultSchemaRealmMigration())
                .compactOnLaunch(DefaultCompactOnLaunchCallback())
                .build()
        }

        val realmConfiguration = realmConfiguration!!

        // Opening an instance makes Realm apply the migration and the compact-on-launch check
        // right away; this one and the per-user instance are both closed before returning.
        val realm = Realm.getInstance(realmConfiguration)

        val userId = userSession.copyData().userId

        val realmConfigurationManager = RealmConfigurationManager.getInstance()

        @Suppress("UNCHECKED_CAST")
        val configurations = realmConfigurationManager.configurations as java.util.concurrent.ConcurrentHashMap<String, RealmConfiguration>

        // Per-user configurations are cached in the shared map; for user id "u1", a miss builds a
        // configuration for the file "u1.realm" with UserSchemaRealmMigration.
        var realmConfiguration2 = configurations[userId]

        if (null == realmConfiguration2) {
            realmConfiguration2 = RealmConfiguration.Builder()
                .name("${userId}.realm")
                .schemaVersion(13)
                .migration(UserSchemaRealmMigration())
                .compactOnLaunch(DefaultCompactOnLaunchCallback())
                .build()

            // putIfAbsent keeps the first configuration stored under a user id, so if another
            // thread inserted one between the lookup and here, both threads end up with that same
            // object.
            val existingConfiguration = configurations.putIfAbsent(userId, realmConfiguration2)

            if (existingConfiguration != null) {
                realmConfiguration2 = existingConfiguration
            }
        }

        val realm2 = Realm.getInstance(realmConfiguration2)

        // Downloads use the shared default configuration, while the notification summary reads
        // from the per-user one.
        val downloadManager = SpochDownloadManager(realmConfiguration)

        val teamManager = TeamManager(userSession)

        val selectedTeamManager = SelectedTeamManager(teamManager)

        val notificationSummaryService = NotificationSummaryService(realmConfiguration2)

        realm2.close()

        realm.close()

        return UserAppSession(
            ssoSession,
            userSession,
            teamManager,
            selectedTeamManager,
            realmConfiguration,
            downloadManager,
            realmConfiguration2,
            notificationSummaryService,
            retrofit
        )

    }

    /**
     * Order matters: the instance id is fetched first, then Realm, then the sign-on library, then
     * the stored-user step and the network check, and only then is isInitialized set, which
     * releases the waiting session calls.
     */
    private suspend fun initializeGlobalServices() {

        // Suspends until the Firebase listener fires; a failed task or a null result stores an
        // empty string, and startup continues in both cases.
        suspendCancellableCoroutine<Unit> { coroutine ->

            firebaseAnalytics = FirebaseAnalytics.getInstance(context)

            firebaseAnalytics.appInstanceId.addOnCompleteListener { task ->

                val flow = firebaseAppInstanceIdManager.instanceIdFlow

                if (task.isSuccessful) {
                    flow.value = task.result ?: ""
                } else {
                    flow.value = ""
                }

                coroutine.resume(Unit)
            }
        }

        // Realm.init runs while holding the Realm class lock, so it does not overlap with other
        // code that synchronizes on the same class.
        synchronized(Realm::class.java) {
            Realm.init(context)
        }

        // When ssoInitializer already records a started session, the existing GalvanoSignOn
        // instance is reused; otherwise a configuration is built and the library is initialized
        // once here.
        val ssoConfig = if (ssoInitializer.sessionStarted) {

            GalvanoSignOn.getInstance()

        } else {
            val builder = GalvanoSignOnConfig.Builder(ssoInitializer.context)

            builder.setLoggingEnabled(true)
            builder.setAnalyticsEnabled(ssoInitializer.isRunningOnTablet)

            // The page is chosen by locale: a Japanese locale reads privacy_content_ja.html,
            // anything else privacy_content_en.html. Its bytes are Base64-encoded without padding
            // for PrivacyConfig; the terms page below is handled the same way.
            val privacy = StringUtils
                .readAssetFile(ssoInitializer.context, if (LocaleUtils.isJapanese(ssoInitializer.context)) "privacy_content_ja.html" else "privacy_content_en.html").toByteArray()
            builder.setPrivacyConfig(
                PrivacyConfig(
                    ssoInitializer.context.getString(R.string.sso_config_title_privacy),
                    Base64.encodeToString(privacy, Base64.NO_PADDING)
                )
            )

            val term = StringUtils
                .readAssetFile(ssoInitializer.context, if (LocaleUtils.isJapanese(ssoInitializer.context)) "term_condition_ja.html" else "term_condition_en.html").toByteArray()
            builder.setTermConfig(
                TermConfig(
                    ssoInitializer.context.getString(R.string.sso_config_title_term),
                    Base64.encodeToString(term, Base64.NO_PADDING)
                )
            )

            builder.setAppIconsConfig(
                AppIconsConfig(
                    R.drawable.ic_galvano_centered_white_light_blue,
                    R.drawable.ic_alert_yellow_circle
                )
            )

            // The login-result logger is given the analytics logger and two empty callbacks, so no
            // extra action runs on either callback.
            builder.setFirebaseLoginResultLogger(
                FirebaseAnalyticsLoginResultLogger(
                    ssoInitializer.analyticsLogger,
                    { },
                    { }
                )
            )

            builder.setApiKey(ssoInitializer.firebaseAppInstanceIdManager.instanceId)
            builder.setAppId("android/2.70.2")
            builder.setClientIdConfig(ClientIdConfig("YOUR_SSO_CLIENT_ID"))
            builder.setGoogleConfig(GoogleConfig("YOUR_GOOGLE_SERVER_CLIENT_ID"))
            builder.setAppleConfig(AppleConfig())

            builder.setLineConfig(LineConfig("YOUR_LINE_CHANNEL_ID"))
            builder.setMicrosoftConfig(MicrosoftConfig(R.raw.sso_msal_config))
            builder.setOpenIdConfig(OpenIdConfig("exampleapp://openid"))

            val config = builder.build()

            GalvanoSignOn.initialize(config)

            // Recording the start keeps a later run of this method from building and initializing
            // the library a second time.
            ssoInitializer.sessionStarted = true

            GalvanoSignOn.getInstance()
        }

        sso = ssoConfig

        // A user id in these preferences marks a stored user; an empty value means none, and
        // oldUserSession stays null.
        val sharedPreferences = context.getSharedPreferences("GalvanoSpoch", Context.MODE_PRIVATE)

        val prefUserId = sharedPreferences.getString("userId", "")!!

        val oldUserSession = if (prefUserId == "") null else {

            val prefUserMaxTeamAllowed = sharedPreferences.getInt("maxTeamAllowed", 0)

            val prefUserOwnedTeams = sharedPreferences.getInt("ownedTeam", 0)

            val prefTeamId = sharedPreferences.getString("teamId", "")!!

            val prefUserName = sharedPreferences.getString("userName", "")!!

            val prefUserImageUrl = sharedPreferences.getString("userImageUrl", "")!!

            val prefGcmToken = sharedPreferences.getString("EXTRA_GCM_TOKEN", "")!!

            val prefLastInstallId = sharedPreferences.getString("EXTRA_LAST_INSTALL_ID", "")!!

            val prefLastInstallIdUpdatedDate = sharedPreferences.getString("EXTRA_LAST_INSTALL_ID_UPDATED_DATE", "")!!

            val prefTagSelection = sharedPreferences.getString("tagSelection", "")!!

            val prefTagListDefaultMode = sharedPreferences.getInt("tagListDefaultMode", 0)

            // Packs the stored preference values into UserSessionData, with an empty string in the
            // final position.
            val data = UserSessionData(
                prefUserId,
                prefUserName,
                prefUserImageUrl,
                prefUserMaxTeamAllowed,
                prefUserOwnedTeams,
                prefTeamId,
                prefGcmToken,
                prefLastInstallId,
                prefLastInstallIdUpdatedDate,
                prefTagSelection,
                prefTagListDefaultMode,
                ""
            )

            OldUserSession(context, data)

        }

        if (oldUserSession != null) {
            val data = oldUserSession.sessionData

            // An id made only of whitespace is skipped, so those preferences are left uncleared.
            if (data.userId.trim() != "") {
                // Rebuilds a User, with its picture URL, from the stored fields and constructs a
                // UserSession from it; the preferences are then cleared, so the next launch reads
                // an empty userId and skips this block.
                val user = User()

                val _data = data.copy()

                val picture = Picture()

                picture.setUrl(_data.userImageUrl)

                user.setId(_data.userId)

                user.setName(_data.userName)

                user.setMaxTeamsAllowed(_data.userMaxTeamAllowed)

                user.setOwnedTeams(_data.userOwnedTeams)

                user.setPicture(picture)


                UserSession(context, user)


                oldUserSession.editor.clear()

                oldUserSession.editor.apply()
            }
        }

        // Runs before the flag is set, so waiting callers resume only after the network state has
        // been checked.
        networkStateTracker.checkState(context)

        // Every coroutine suspended in waitForInitializationToComplete resumes once this becomes
        // true.
        isInitialized.value = true

        CrashlyticsLogUtil.logInfo("AppManager", "initializeGlobalServices. done")
    }

    /**
     * Tears a user session down in order: it stops the session job and downloads, cancels uploads,
     * unregisters push notifications, resets the stored and in-memory user data, removes the
     * sign-on session and resets the global tag state.
     */
    private suspend fun clearUserAppSession(
        session: UserAppSession
    ) {

        sessionJobs.remove(session)?.cancel()

        session.downloadsManager.pauseAll()

        val uploadManager = UploadsManagerTemp.getInstance()

        uploadManager.cancelUploads()

        // Read before the install id is blanked below, because the unregister call needs it.
        val pushNotificationLastInstallId =
            session.userSession.copyData().pushNotificationLastInstallId

        // Suspends until unregistering emits either Success or Error; any other emitted result is
        // ignored. Because an error also resumes, a failed request does not stop the logout.
        suspendCancellableCoroutine<Unit> { coroutine ->

            val service = session.retrofit.create(NotificationRetrofitService::class.java)

            val remoteDataSource = NotificationRemoteDataSourceImpl(service, scope)

            scope.launch {
                remoteDataSource.unregisterNotification(pushNotificationLastInstallId)
                    .collect { response ->
                        when (response) {
                            is GalvanoResult.Success, is GalvanoResult.Error -> {
                                coroutine.resume(Unit)
                            }
                            else -> {}
                        }
                    }
            }

        }

        val userSession = session.userSession

        // Persists the data with the team limit zeroed and the install id fields emptied, then
        // marks the session closed and blanks the user id and the in-memory data.
        userSession.saveData(
            userSession.data.copy(
                userMaxTeamAllowed = 0,
                pushNotificationLastInstallId = "",
                pushNotificationLastInstallIdUpdateDate = ""
            )
        )

        userSession.closed = true

        userSession.userState.value.id = ""

        userSession._data = UserSessionData(
            userId = "",
            userName = "",
            userImageUrl = "",
            userMaxTeamAllowed = 0,
            userOwnedTeams = 0,
            lastOpenedDate = ""
        )

        // The sign-on session is removed only after the local data has been reset.
        sso.removeSession(session.ssoSessionContainer)

        // Clears the global tag list and replaces the tag info provider, so the next user starts
        // without this user's tags.
        TagListManager.getInstance().tagList = null

        val tagInfoManager = TagInfoManager.getInstance()

        tagInfoManager.tagInfoProvider = TagInfoProvider()
    }

    /**
     * Closes the given session after initialization and returns the session that was detached, or
     * null when its token matches none.
     */
    suspend fun closeSession(session: AppSession): AppSession? {

        waitForInitializationToComplete()

        return mutex.withLock {
            closeSessionImpl(session)
        }

    }

    /**
     * Matches by token, checking currentSession first and then appSessions. For example, when the
     * token matches currentSession, that field is nulled and the list is left untouched. Only a
     * detached UserAppSession goes on to be cleared.
     */
    private suspend fun closeSessionImpl(session: AppSession): AppSession? {

        var is_currentSession_closed: AppSession? = null

        if (null != currentSession && currentSession!!.token == session.token) {
            currentSession = null
            is_currentSession_closed = session
        }

        if (is_currentSession_closed == null) {
            val index = appSessions.indexOfFirst { it.token == session.token }

            if (index > -1) {
                is_currentSession_closed = appSessions.removeAt(index)
            }
        }

        if (is_currentSession_closed != null && is_currentSession_closed is UserAppSession) {

            clearUserAppSession(is_currentSession_closed)

        }

        return is_currentSession_closed
    }

    /**
     * Closes the session for the sign-on library's current login and returns null without doing
     * anything when no one is logged in.
     */
    suspend fun closeSession(): AppSession? {

        waitForInitializationToComplete()

        return mutex.withLock {

            if (!sso.isLoggedIn) {
                return@withLock null
            }

            val session = sso.requireSession()

            closeSessionFor(session)
        }

    }

    suspend fun closeSession(ssoSession: SessionContainer): AppSession? {

        waitForInitializationToComplete()

        return mutex.withLock {
            closeSessionFor(ssoSession)
        }

    }

    /**
     * Matches by user id, preferring currentSession over appSessions. With no app session, only
     * the sign-on session is removed. It does not take the mutex itself; the locked closeSession
     * overloads and the error path of startUserSession call it while already holding it.
     */
    suspend fun closeSessionFor(ssoSession: SessionContainer): AppSession? {

        val appSession =
            if (currentSession != null && currentSession is UserAppSession && (currentSession as UserAppSession).ssoSessionContainer.session.sessionData
                    .userId == ssoSession.session.sessionData.userId
            ) currentSession else
                appSessions.find {
                    it is UserAppSession && it.ssoSessionContainer.session.sessionData.userId == ssoSession.session.sessionData.userId
                }

        if (appSession != null) return closeSessionImpl(
            appSession
        )

        sso.removeSession(ssoSession)

        return null
    }

    /**
     * An empty teamId returns early; any other value, null included, goes to the resolver, and a
     * resolved team is created on the session's team manager.
     */
    private suspend fun setupSelectedTeam(
        session: UserAppSession
    ) {

        val user = session.userSession.copyData()

        if (user.teamId != null && user.teamId.length == 0) return

        val selectedTeam = selectedTeamResolver.resolve(user.teamId)

        if (null != selectedTeam) {
            session.teamManager.createTeam(selectedTeam)
        }

    }

    /**
     * Throws GalvanoSignOnSessionIsNull when no one is logged in, and does nothing when
     * currentSession is already set.
     */
    suspend fun startUserSession() {

        waitForInitializationToComplete()

        mutex.withLock {

            if (!sso.isLoggedIn) {
                throw GalvanoSignOnSessionIsNull()
            }

            if (currentSession == null) {

                val sessionContainer = sso.requireSession()

                if (currentSession != null) {
                    throw SessionAlreadyStartedException()
                }

                // The user fetch and session setup run on the IO dispatcher; any exception closes
                // the state tied to this sign-on session and is then rethrown to the caller.
                withContext(Dispatchers.IO) {

                    try{

                        val userSessions = UserSession.retrieveData(context)

                        val user = userSessionPreStartRepository.getUserSelf(sessionContainer)

                        // Reuses a stored session with the same user id, refreshing it with the
                        // user returned by the server; otherwise a new UserSession is created.
                        var userSession = userSessions.find { it.copyData().userId == user.id }

                        userSession?.updateUser(user)

                        if (null == userSession) {
                            userSession = UserSession(context, user)
                        }

                        identifyUserForTracking(userSession)

                        // appSessions tokens are compared against the user id. A match is moved
                        // out of the list into currentSession and given the fresh access and
                        // refresh tokens; with no match, a new UserAppSession is built.
                        val index =
                            appSessions.indexOfFirst { it.token == userSession.copyData().userId }

                        if (index > -1) {

                            val currentSessionTarget = appSessions.removeAt(index)

                            if (currentSessionTarget is UserAppSession) {
                                currentSessionTarget.userSession.updateUser(user)
                                currentSessionTarget.ssoSessionContainer.session
                                    .updateTokens(
                                        sessionContainer.session.sessionData.accessToken,
                                        sessionContainer.session.sessionData.refreshToken
                                    )
                            }

                            currentSession = currentSessionTarget
                        } else {
                            currentSession = createUserAppSession(sessionContainer, userSession)
                        }

                        afterStartUserAppSession()

                    } catch (e: Exception) {
                        closeSessionFor(sessionContainer)
                        throw e
                    }

                }
            }

        }
    }

    /**
     * Launches a coroutine on the shared scope that resumes the caller at the first true value;
     * when initialization is already done, first() returns immediately.
     */
    private suspend fun waitForInitializationToComplete() {
        suspendCancellableCoroutine<Unit> { continuation ->
            scope.launch {
                initializedFlow.first()
                continuation.resume(Unit)
            }
        }
    }

    companion object

}

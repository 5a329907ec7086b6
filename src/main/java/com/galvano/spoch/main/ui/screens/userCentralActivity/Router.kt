/*
 * Turns activity lifecycle calls and opened intents into RouterAction events that collectors of
 * the action flow act on. The activity must call onStart first to hand over getters for its
 * current intent and container fragment, then onResume on each resume, onNewIntent when a new
 * intent arrives and onStop when it stops. onResume checks whether a team with a non-empty id is
 * loaded and picks one of the two handleOpenedIntent overloads. Each overload parses the intent at
 * most once per arming of needsToCheckIncomingIntent and returns a deferred lambda that calls one
 * of the open/display methods. Those methods each launch a coroutine that emits into the shared
 * actionSubject.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity

import android.content.Intent
import androidx.fragment.app.Fragment
import com.galvano.spoch.main.core.LoggedInUserRealm
import com.galvano.spoch.main.core.LoggedInUserSession
import com.galvano.spoch.main.core.TeamManager
import com.galvano.spoch.main.core.UserSession
import com.galvano.spoch.main.data.userTeam.remoteDataSource.GetUserTeamRequest
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResultStatus
import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.response.NotificationSummaryRealm
import com.galvano.spoch.models.threads.Context
import com.galvano.spoch.models.threads.Thread
import com.galvano.spoch.screens.fragment.notification.AnnotationReplyFragmentDataGetter
import com.galvano.spoch.screens.fragment.teamselection.TeamSelectionFragment
import com.galvano.spoch.utils.permissions.TeamPermissions
import dagger.hilt.android.scopes.ActivityScoped
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import rx.Emitter
import rx.Observable
import rx.Subscription

/**
 * One instance per activity scope, so needsToCheckIncomingIntent, isInitialized and the two
 * subscriptions track a single activity's lifecycle.
 */
@ActivityScoped
class Router @Inject constructor(
    private val teamManager: TeamManager,
    private val userTeamRepository: UserTeamRepository,
    @LoggedInUserSession private val userSession: UserSession,
    private val intentParser: OpenedIntentParser,
    private val coroutineScope: CoroutineScope,
    @LoggedInUserRealm private val userRealmConfig: RealmConfiguration
) {
    /**
     * Starts true so the first resume reads the launching intent; handleOpenedIntent clears it and
     * onNewIntent sets it again.
     */
    private var needsToCheckIncomingIntent = true

    /**
     * Set only when a default screen (team selector or team home) is emitted without an intent
     * route. The intent branches return before setting it, so after an intent-driven first resume
     * the next plain resume still emits the default screen.
     */
    private var isInitialized: Boolean = false

    //These should run after the activity resumes
    private fun handleOpenedIntent(user: User): (() -> Unit)? { return if (needsToCheckIncomingIntent) {
        //This function is going to be called from the activity resume action
        //If the app resumes many times, we need to make sure we don't show the action more than once
        needsToCheckIncomingIntent = false
        // After onStop getIntent is null, so null is passed to the parser, and the safe call on
        // its result lets a null parse fall through to the else branch. This overload routes only
        // Invitation and Browser. Any other action returns null, and because the flag is already
        // cleared, that intent is not read again on later resumes.
        when (val action = intentParser.parse(getIntent?.invoke())?.action) {
            is IntentAction.Invitation -> {
                val context = RouterActionUserContext (
                    scopeUser = user,
                )

                //If there is a match, return the route action, otherwise return null
                return {
                    openInviteScreen(
                        context,
                        action.invitationId,
                        action.invitationToken,
                        action.reseller
                    )
                }
            }
            is IntentAction.Browser -> {
                val context = RouterActionUserContext (
                    scopeUser = user,
                )

                // The route is a plain lambda, so emit, which is a suspend function, has to run
                // inside its own launched coroutine.
                return {
                    coroutineScope.launch {
                        actionSubject.emit(RouterAction.OpenInBrowser(
                            context,
                            action.url
                        ))
                    }
                }
            }
            else -> null
        }
    } else {
        null
    } }

    /**
     * Used once a team is loaded. It covers every action the no-team overload handles, plus the
     * ones that need a team context.
     */
    private fun handleOpenedIntent(user: User, team: UserTeamResource): (() -> Unit)? { return if (needsToCheckIncomingIntent) {
        //This function is going to be called from the activity resume action
        //If the app resumes many times, we need to make sure we don't show the action more than once
        needsToCheckIncomingIntent = false
        when (val action = intentParser.parse(getIntent?.invoke())?.action) {
            is IntentAction.OpenNotificationList -> {
                // openNotificationList reads teamManager.currentTeam itself; the team parameter is
                // not passed on.
                return { openNotificationList() }
            }
            is IntentAction.Invitation -> {
                val context = RouterActionUserContext (
                    scopeUser = user,
                )

                //If there is a match, return the route action, otherwise return null
                return {
                    openInviteScreen(
                        context,
                        action.invitationId,
                        action.invitationToken,
                        action.reseller
                    )
                }
            }
            is IntentAction.Browser -> {
                val context = RouterActionUserContext (
                    scopeUser = user,
                )

                return {
                    coroutineScope.launch {
                        actionSubject.emit(RouterAction.OpenInBrowser(
                            context,
                            action.url
                        ))
                    }
                }
            }
            is IntentAction.ResetPassword -> {
                // Actions from here down carry the user and the loaded team together, so screens
                // can scope their data to that team.
                val context = RouterActionUserTeamContext(
                    user = user,
                    userTeamResource = team
                )

                return {
                    openResetPasswordScreen(
                        context,
                        action.userId,
                        action.resetCode
                    )
                }
            }
            is IntentAction.ThreadDetails -> {
                val context = RouterActionUserTeamContext(
                    user = user,
                    userTeamResource = team
                )

                return {
                    openThreadScreen(
                        context,
                        action
                    )
                }
            }
            is IntentAction.PlaylistDetails -> {
                val context = RouterActionUserTeamContext(
                    user = user,
                    userTeamResource = team
                )

                return {
                    openPlaylistScreen(
                        context = context,
                        action = action,
                    )
                }
            }
            is IntentAction.UserProfile -> {
                val context = RouterActionUserTeamContext(
                    user = user,
                    userTeamResource = team
                )

                return {
                    openUserProfileScreen (
                        context = context,
                        action = action
                    )
                }
            }
            is IntentAction.AnnotationReply -> {
                val context = RouterActionUserTeamContext(
                    user = user,
                    userTeamResource = team
                )

                return {
                    openAnnotationReplyScreen(
                        context = context,
                        action = action
                    )
                }
            }
            else -> null
        }
    } else {
        null
    } }

    /**
     * Lambdas supplied in onStart are invoked at use time, so each call sees the activity's
     * current intent rather than one captured earlier.
     */
    private var getIntent: (() -> Intent?)? = null
    /**
     * Read only by openAnnotationReplyScreen, to avoid opening a reply over no fragment or over
     * the team selector.
     */
    private var getCurrentContainerFragment: (() -> Fragment?)? = null

    fun onNewIntent() {
        //Make sure that the new intent is checked in the next resume of the activity
        needsToCheckIncomingIntent = true
    }

    fun onStart(getIntent: () -> Intent?, getCurrentContainerFragment: () -> Fragment?) {
        this.getIntent = getIntent
        this.getCurrentContainerFragment = getCurrentContainerFragment
    }

    /**
     * Cancels the pending team fetch and the annotation reply subscription so neither emits after
     * the activity stops. It also drops the activity getters until the next onStart.
     */
    fun onStop() {
        openAnnotationReplySubscription?.unsubscribe()
        openAnnotationReplySubscription = null

        fetchTeamSubscription?.cancel()
        fetchTeamSubscription = null

        this.getIntent = null

        this.getCurrentContainerFragment = null
    }

    fun onResume() {
        // hasTeam is checked before currentTeam is read. A missing team and a team with an empty
        // id both take the uninitialized path below.
        val team = if(teamManager.hasTeam) teamManager.currentTeam else null

        if(team == null || team.id.isEmpty()) {
            //TEAM HASN'T BEEN INITIALIZED
            val user = userSession.userFlow.value
            val intentRoute = handleOpenedIntent(user)

            if(intentRoute != null) {
                //User is trying to do an action with an intent before initializing the team
                coroutineScope.launch {
                    // With no team loaded, the route runs straight away, without emitting a team
                    // selector or team home first.
                    intentRoute.invoke()
                }
                return
            }

            // Later plain resumes without a team emit nothing, so the selector is not pushed again
            // on every resume.
            if(isInitialized) return

            isInitialized = true
            //TEAM HASN'T BEEN INITIALIZED, AND THERE IS NO OPENED INTENT TO HANDLE
            coroutineScope.launch {
                actionSubject.emit(RouterAction.DisplayTeamSelector(
                    context = RouterActionUserContext(
                        scopeUser = user,
                    )
                ))
            }
            return
        }

        //TEAM HAS BEEN INITIALIZED
        val user = userSession.userFlow.value
        // Throws if userTeamResource is null while currentTeam has a non-empty id; the code relies
        // on TeamManager setting both together.
        val userTeamResource = teamManager.userTeamResource!!
        val intentRoute = handleOpenedIntent(user, userTeamResource)
        val context = RouterActionUserTeamContext(
            user = user,
            userTeamResource = userTeamResource
        )
        // Both emits run in one coroutine. DisplayTeamHome's emit suspends until the current
        // collectors have taken it, and only then does the route launch its own emit, so collected
        // home comes before the target screen.
        if(intentRoute != null) {
            //User wants to perform an action with an intent, before the team Home screen is displayed
            coroutineScope.launch {
                //Display the team home first, then run the intent action
                actionSubject.emit(RouterAction.DisplayTeamHome(context))
                intentRoute.invoke()
            }
            return
        }

        // Example: first resume with an intent emits home plus the target. A later resume finds
        // the flag cleared, no route and isInitialized still false, so it emits DisplayTeamHome
        // once more and then sets isInitialized.
        if(isInitialized) return

        //FIRST RESUME WITH A TEAM AND NO OPENED INTENT TO HANDLE
        isInitialized = true
        coroutineScope.launch {
            actionSubject.emit(RouterAction.DisplayTeamHome(context))
        }
    }

    /**
     * Created with no replay and no extra buffer. An emit with no active collector returns and the
     * action is lost, and with collectors it suspends until each has taken the value.
     */
    private val actionSubject = MutableSharedFlow<RouterAction>()

    /**
     * Read-only view for collectors, so only Router can emit.
     */
    val action: SharedFlow<RouterAction> = actionSubject.asSharedFlow()

    private fun openInviteScreen(context: RouterActionUserContext, invitationId: String, invitationToken: String, reseller: String) {
        coroutineScope.launch {
            actionSubject.emit(RouterAction.DisplayInviteAcceptance(context, invitationId, invitationToken, reseller))
        }
    }

    private fun openNotificationList() {
        val team = teamManager.currentTeam

        val userTeamResource = team

        // Upload permission defaults to false when no team is loaded.
        val canUpload = userTeamResource?.let { TeamPermissions(it).canUpload } ?: false

        coroutineScope.launch {
            val userTeamKey = NotificationSummaryRealm.generateKey(userTeamResource)

            // There is no suspension point between opening and closing this instance, so both
            // happen on the same thread, which Realm instances require. lastChecked is read inside
            // the try, while the instance is still open.
            val userRealm: Realm = Realm.getInstance(userRealmConfig)
            val lastChecked = try {
                val summary = userRealm.where(NotificationSummaryRealm::class.java)
                    .equalTo("key", userTeamKey)
                    .findAll().firstOrNull()
                summary?.lastChecked
            } finally {
                userRealm.close()
            }

            // lastChecked is null when no summary exists for this key.
            actionSubject.emit(RouterAction.OpenNotificationList(canUpload, lastChecked))
        }
    }

    //<editor-fold desc="Reset Password Logic">
    fun openResetPasswordScreen(context: RouterActionUserTeamContext, userId: String, resetCode: String) {
        coroutineScope.launch {
            actionSubject.emit(RouterAction.DisplayResetPassword(
                context = context,
                userId = userId,
                resetCode = resetCode
            ))
        }
    }
    //</editor-fold>

    //<editor-fold desc="Thread Logic">
    private var fetchTeamSubscription: Job? = null
    /**
     * Returns a thread only when both ids are present. For example, ids "t1" and "r1" give a
     * Thread with id t1 whose context id is r1, while a null roomId gives null.
     */
    private fun buildThread(threadId: String?, contextId: String?): Thread? {
        return threadId?.let { id ->
            contextId?.let { roomId ->
                Thread().also {
                    it.id = id
                    it.context = Context().also {
                        it.id = roomId
                    }
                }
            }
        }
    }

    /**
     * Throws on team!! if no team is loaded when the route runs. A thread in the current team
     * opens directly without clearing the back stack. A thread in another team is shown only after
     * that team is fetched and saved.
     */
    fun openThreadScreen(context: RouterActionUserTeamContext, data: IntentAction.ThreadDetails) {
        val team = if(teamManager.hasTeam) teamManager.currentTeam else null

        if(team!!.id == data.teamId) {
            return displayThreadFragment(
                context = context,
                threadId = data.threadId,
                contextId = data.roomId,
                clearBackState = false
            )
        }

        //The thread belongs to another team: fetch that team first
        fetchTeamSubscription = coroutineScope.launch {
            userTeamRepository.getUserTeam(
                params = GetUserTeamRequest(
                    teamId = data.teamId
                )
            ).collect { result ->
                when (result) {
                    is GalvanoResult.Loading -> {

                    }

                    is GalvanoResult.Error -> {
                        // Any repository error emits DisplayThreadError, and so does a Success
                        // whose status is ERROR below.
                        handleOpenThreadScreenError()
                    }

                    is GalvanoResult.Success<*> -> {
                        // Success carries its own status; statuses other than SUCCESS and ERROR
                        // are ignored, as is Loading.
                        when(result.status) {
                            GalvanoResultStatus.SUCCESS -> {
                                val userTeamResource = result.data as UserTeamResource
                                // Saved as the current team before the thread is shown, so the
                                // screen opens under the thread's team, and the back stack is
                                // cleared because it belonged to the old team.
                                teamManager.saveTeam(userTeamResource)

                                displayThreadFragment(
                                    context = context,
                                    threadId = data.threadId,
                                    contextId = data.roomId,
                                    clearBackState = true
                                )
                            }
                            GalvanoResultStatus.ERROR -> {
                                handleOpenThreadScreenError()
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun handleOpenThreadScreenError() {
        coroutineScope.launch {
            actionSubject.emit(RouterAction.DisplayThreadError)
        }
    }

    private fun displayThreadFragment(
        context: RouterActionUserTeamContext,
        threadId: String?,
        contextId: String?,
        clearBackState: Boolean
    ) {
        // Emits nothing if either id is missing, so a malformed intent opens no screen and reports
        // no error.
        buildThread(
            threadId = threadId,
            contextId = contextId
        )?.let { thread ->
            coroutineScope.launch {
                actionSubject.emit(RouterAction.DisplayThread(
                    context = context,
                    thread = thread,
                    clearBackState = clearBackState,
                ))
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="InnerVideo annotation reply logic">
    private var openAnnotationReplySubscription: Subscription? = null

    fun openAnnotationReplyScreen(context: RouterActionUserTeamContext, action: IntentAction.AnnotationReply) {
        // A non-null subscription means a fetch is still running, so further calls are ignored
        // until it delivers or fails.
        if(openAnnotationReplySubscription == null) {
            //Allow to resubscribe if the subscription is not active

            val displayedFragment = getCurrentContainerFragment?.invoke()

            if(displayedFragment == null || displayedFragment is TeamSelectionFragment) {
                //Verify that the current displayed fragment is not null, and that it is not the team selection fragment
                return
            }

            val thread = buildThread(
                threadId = action.threadId,
                contextId = action.roomId
            )

            if(thread != null) {
                // canvasId!! throws if the intent carried no canvas id.
                val dataGetterCallback = AnnotationReplyFragmentDataGetter(
                    threadId = thread.id,
                    roomId = thread.context.id,
                    annotationId = action.canvasId!!
                )

                // Buffers emissions instead of dropping them if the subscriber lags behind.
                val observable = Observable.create(dataGetterCallback, Emitter.BackpressureMode.BUFFER)

                openAnnotationReplySubscription = observable
                    .subscribe(
                        { results: AnnotationReplyFragmentDataGetter.Results? ->
                            results?.let { results ->
                                coroutineScope.launch {
                                    actionSubject.emit(RouterAction.DisplayAnnotationReply(
                                        context = context,
                                        thread = results.thread,
                                        canvasAnnotation = results.canvasAnnotation,
                                        canvasOwner = results.canvasOwner
                                    ))
                                }
                            }

                            // Cleared after each delivered result, even a null one that emits
                            // nothing, so a later intent can start a new fetch; the error handler
                            // below clears it the same way.
                            openAnnotationReplySubscription = null
                        },
                        { _: Throwable ->
                            openAnnotationReplySubscription = null
                        }
                    )
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Open playlist logic">
    fun openPlaylistScreen(context: RouterActionUserTeamContext, action: IntentAction.PlaylistDetails) {
        // Playlists are modelled as Thread objects, with the playlist id used as the thread id and
        // the room id as its context id.
        buildThread(
            threadId = action.playlistId,
            contextId = action.roomId
        )?.let {  playlist ->
            coroutineScope.launch {
                actionSubject.emit(RouterAction.DisplayPlaylist(
                    context = context,
                    thread = playlist
                ))
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="User profile">

    fun openUserProfileScreen (
        context: RouterActionUserTeamContext,
        action: IntentAction.UserProfile
    ) {
        // The actor from the intent is passed through unchanged; no lookup happens here.
        val actor = action.actor

        coroutineScope.launch {
            actionSubject.emit(RouterAction.DisplayUserProfile(
                context = context,
                actor = actor,
            ))
        }
    }
    //</editor-fold>
}

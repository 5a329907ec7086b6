/*
 * Hosts the signed-in screen: a navigation drawer plus one main container whose fragment is
 * swapped between home, team selection, thread, playlist, notification and invitation screens.
 * Screen changes arrive from three sources: the Router's action flow, the view model's UI state,
 * and EventBus events such as logout, token-refresh failure, team creation and thread deletion.
 * onCreate must take the router and managers from Hilt entry points before calling super, then
 * inflate the binding and build the drawer before any collector or drawer method runs. A shared
 * connectivity receiver is registered on creation and unregistered on destruction, and logout
 * sends the user to the login screen in a new task.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.viewModels
import com.galvano.spoch.R
import com.galvano.spoch.applications.singletons.NetworkStateChangeReceiverManager
import com.galvano.spoch.databinding.NewLayoutActivityBinding
import com.galvano.spoch.main.core.AppManager
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.core.LogOutEvent
import com.galvano.spoch.main.core.TeamManager
import com.galvano.spoch.main.core.UserAppSession
import com.galvano.spoch.main.ui.screens.invitation.acceptance.AcceptInvitationFragment
import com.galvano.spoch.main.ui.screens.invitation.acceptance.models.AcceptInvitationArguments
import com.galvano.spoch.main.ui.screens.login.LoginActivity
import com.galvano.spoch.models.eventbus.CreateTeamEvent
import com.galvano.spoch.models.eventbus.DownloadThreadDeletedEvent
import com.galvano.spoch.models.eventbus.ThreadDeleteEvent
import com.galvano.spoch.models.members.User
import com.galvano.spoch.models.response.getNotifications.Actor
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.screens.activity.videoeditor.VideoEditorActivity
import com.galvano.spoch.screens.dialog.profile.ProfileDialog
import com.galvano.spoch.screens.fragment.home.HomeFragment
import com.galvano.spoch.screens.fragment.menu.MenuFragment
import com.galvano.spoch.screens.fragment.notification.NotificationFragment
import com.galvano.spoch.screens.fragment.teamselection.TeamSelectionFragment
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistFragment
import com.galvano.spoch.utils.CrashlyticsLogUtil
import com.galvano.spoch.utils.DrawerLayoutController
import com.galvano.spoch.utils.test.TeamSelectIdlingResource
import com.galvano.spoch.views.BadgeDrawerArrowDrawable
import com.galvano.sso.GalvanoSignOn
import com.galvano.sso.core.eventbus.RefreshTokenFailEvent
import com.galvano.sso.models.eventbus.OpenTeamSelectEvent
import com.galvano.sso.screens.activity.resetform.ResetPassActivity
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource
import com.galvano.spoch.models.threads.Thread
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Single
import rx.SingleSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import com.galvano.spoch.networks.downloads.SpochDownloadManager

/**
 * Extends the Hilt-generated base and implements DrawerLayoutController. The lateinit managers
 * below are not injected into fields; onCreate assigns them by hand from entry points.
 */
@AndroidEntryPoint
@Keep
class UserCentralActivity : Hilt_UserCentralActivity() , DrawerLayoutController{

    /**
     * Assigned in onCreate before super.onCreate. onStop, onResume and onNewIntent all call into
     * it.
     */
    lateinit var router : Router

    internal val viewModel : UserCentralViewModel by viewModels()


    private lateinit var binding:NewLayoutActivityBinding

    lateinit var teamManager: TeamManager

    lateinit var deviceInfo:DeviceInfo

    private lateinit var drawerToggle: ActionBarDrawerToggle

    lateinit var appManager: AppManager

    /**
     * Makes logout run once. Repeated LogOutEvent or refresh-failure events after the first are
     * dropped, and the flag is never cleared because the activity finishes.
     */
    private var isLoggingOut = false

    private val drawerLayout: DrawerLayout
        get() = binding.drawerContentLayout

    private val toolbarView: Toolbar
        get() = binding.toolbar

    /**
     * The fragment currently in the main container, or null before one is added. It is read
     * through a lambda in router.onStart, so each read sees the fragment present at that moment.
     */
    private val currentContainerFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.container)

    val rootView: View
        get() = binding.drawerContentLayout


    /**
     * One receiver instance taken from the singleton manager. The register and unregister calls
     * must both use this same field so the instances match.
     */
    private val networkStateChangeReceiver = NetworkStateChangeReceiverManager.getInstance().receiver

    /**
     * The suppression covers CONNECTIVITY_ACTION, which is deprecated in the Android SDK. These
     * helpers take the activity as a parameter instead of using an implicit receiver.
     */
    @Suppress("DEPRECATION")
    companion object{

        @JvmStatic
        fun onStartNetworkListener(
            activity:UserCentralActivity,
            subscriber: SingleSubscriber<in Any?>
        ) {
            // Registers on the application context, and onStopNetworkListener unregisters on that
            // same context. The pair must stay on matching contexts.
            activity.applicationContext.registerReceiver(
                activity.networkStateChangeReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )

            // The Single carries no value. Emitting null only signals that registration finished.
            subscriber.onSuccess(null)
        }

        @JvmStatic
        fun onStopNetworkListener(
            activity:UserCentralActivity,
            subscriber: SingleSubscriber<in Any?>
        ) {

            activity.applicationContext
                .unregisterReceiver(activity.networkStateChangeReceiver)

            subscriber.onSuccess(null)
        }



        @JvmStatic
        fun onResetPassResult(activity:UserCentralActivity,result: ActivityResult){

            // A result code of -235 clears state and goes to the boot activity, and no further
            // checks run.
            if(result.resultCode == -235) {

                CrashlyticsLogUtil.logInfo("resetPassLauncher","redirecting to bootActivity")
                activity.cleanStateRedirectToBootActivity()
                return
            }

            // Any other result that carries a data Intent returns to login without the logout
            // flag. A result with no data leaves the user on this screen.
            if(result.data!=null){

                activity.backToLogin(false)

            }

        }
    }


    /**
     * This is a field initializer, so registration happens while the activity is constructed. The
     * Activity Result API requires registration before the activity is started.
     */
    private val resetPassLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){result->

    onResetPassResult(this, result)

}


    @Suppress("DEPRECATION")
    private fun triggerNetworkStateChangeReceiver() {
        // Builds a synthetic connectivity intent and calls onReceive directly. The receiver
        // therefore evaluates the current network right after registering, without waiting for a
        // system broadcast.
        val intent = Intent(ConnectivityManager.CONNECTIVITY_ACTION)
        networkStateChangeReceiver.onReceive(this.applicationContext, intent)
    }

    private fun stopNetworkListener() {
        // Unregistering runs on the io scheduler and is observed on the main thread. Success needs
        // no action, and a failure is only logged.
        Single.create<Any?> { subscriber -> onStopNetworkListener(this, subscriber) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleSubscriber<Any?>() {
                    override fun onSuccess(value: Any?) {

                    }

                    override fun onError(error: Throwable) {
                        CrashlyticsLogUtil.logError("UserCentralActivity",
                                "failed to unregister network state change receiver.")
                        CrashlyticsLogUtil.logException(null,Exception(error))

                    }
                })
    }

    override fun onStop() {
        super.onStop()
        router.onStop()
    }


    private fun startNetworkListener() {
        // Registration runs on the io scheduler. onSuccess, delivered on the main thread, then
        // fires the receiver once by hand.
        Single.create<Any?> { subscriber -> onStartNetworkListener(this, subscriber) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleSubscriber<Any?>() {
                    override fun onSuccess(value: Any?) {
                        triggerNetworkStateChangeReceiver()
                    }

                    override fun onError(error: Throwable) {

                        CrashlyticsLogUtil.logError("UserCentralActivity",
                                "failed to register network state change receiver.")
                        CrashlyticsLogUtil.logException(null,Exception(error))

                    }
                })
    }

    override fun onResume() {
        super.onResume()

        router.onResume()
    }


    override fun onCreate(savedInstanceState: Bundle?){

        // The early-exit branch still calls super.onCreate, because an Activity must call through
        // to super. Passing null discards saved state, and no binding, drawer or listeners are set
        // up.
        if (redirectIfSessionNotInitialized()){
            super.onCreate(null)
            return
        }

        // Resolved before super.onCreate, which may restore fragments from savedInstanceState, so
        // the router and managers are assigned first.
        val activityEntry = EntryPoints.get(this,
                HiltHelpers.ActivityComponentEntryPoint::class.java)

        val appEntry = EntryPoints.get(this.applicationContext,
                HiltHelpers.ApplicationEntryPoint::class.java)


        router = activityEntry.router()

        teamManager = appEntry.teamManager()

        deviceInfo = appEntry.deviceInfo()

        appManager = appEntry.appManager()

        super.onCreate(savedInstanceState)

        // Phones are locked to portrait, while tablets keep the default orientation.
        if(!deviceInfo.isTablet){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding = NewLayoutActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // All subscribers here use ThreadMode.MAIN, so they can touch views and fragments
        // directly. onDestroy unregisters.
        EventBus.getDefault().register(this)
        setSupportActionBar(toolbarView)
        initNavigationDrawer()
        startNetworkListener()

        // The three children start each time the activity reaches STARTED and are cancelled when
        // it stops. UI state and router actions are therefore not applied while the activity is
        // stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {

                launch {
                    viewModel.uiState.collect {uiState->
                        updateUi(uiState)
                    }
                }

                launch {
                    router.action.collect {routerAction ->

                        onRouterAction(routerAction)
                    }
                }

                launch {
                    // Receives lambdas instead of values. After onNewIntent calls setIntent, the
                    // intent lambda returns the new intent, and the fragment lambda returns
                    // whatever is in the container at that moment.
                    router.onStart(
                        { intent },
                        { currentContainerFragment }
                    )
                }
            }
        }

    }


    /**
     * Every state emission rebuilds the drawer badge and rebinds the profile in the menu fragment,
     * even if only one of them changed.
     */
    private fun updateUi(uiState: UserCentralUIState) {

        showHamburgerMenuBadge(uiState.showHamburgerMenuBadge)

        updateProfileInformation()
    }


    /**
     * Thread, playlist and invitation screens go through changeFragment without a back-stack
     * entry. Home and team selection replace the container directly. The notification list is the
     * only branch here that adds to the back stack.
     */
    private fun onRouterAction(routerAction: RouterAction) {

        when (routerAction) {
            RouterAction.DisplayThreadError -> handleOpenThreadScreenError()
            is RouterAction.DisplayAnnotationReply -> showCanvasReplyScreen(
                routerAction.thread,
                routerAction.canvasAnnotation,
                routerAction.canvasOwner
            )

            is RouterAction.DisplayInviteAcceptance -> showAcceptInvitationScreen(
                routerAction.id,
                routerAction.token,
                routerAction.reseller
            )
            is RouterAction.DisplayPlaylist -> showPlaylistScreen(routerAction.thread)

            is RouterAction.DisplayResetPassword -> goToResetPassScreen(
                routerAction.userId,routerAction.resetCode)

            is RouterAction.DisplayTeamHome -> addHomeFragment()

            is RouterAction.DisplayTeamSelector -> addSelectTeamFragment()

            is RouterAction.OpenInBrowser -> openInBrowser(routerAction.url)

            is RouterAction.DisplayThread -> showThreadFragment(routerAction.thread,routerAction.clearBackState)

            is RouterAction.OpenNotificationList -> {

                val notificationFragment = NotificationFragment.newInstance(
                    routerAction.uploadPermission,
                    routerAction.lastCheckNotification,
                    0
                )

                val fragmentTransaction = getFragmentTransaction()
                fragmentTransaction.replace(R.id.container, notificationFragment)
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }

            is RouterAction.DisplayUserProfile -> showUserProfile(routerAction.actor)
        }
    }


    /**
     * Falls back to home and shows the generic failure message.
     */
    private fun handleOpenThreadScreenError() {
        changeFragment(HomeFragment(),false)

        showError(R.string.general_failure_msg)
    }

    private fun addHomeFragment(){

        // Runs each time home is shown, before the transaction commits.
        TeamSelectIdlingResource.decrement()

        val fragmentTransaction = getFragmentTransaction()
        fragmentTransaction.replace(R.id.container, HomeFragment())
        fragmentTransaction.commit()

    }

    private fun addSelectTeamFragment(){

        val fragmentTransaction = getFragmentTransaction()
        fragmentTransaction.replace(R.id.container, TeamSelectionFragment())
        fragmentTransaction.commit()

    }

    private fun goToResetPassScreen(userId: String?, resetCode: String?) {
        GalvanoSignOn.getInstance()

        val intent = Intent(this, ResetPassActivity::class.java)
        // Both extras are added only when both values are present. Otherwise the reset screen
        // opens with neither extra.
        if (userId != null && resetCode != null) {
            intent.putExtra("UserId", userId)
            intent.putExtra("ResetCode", resetCode)
        }

        resetPassLauncher.launch(intent)
    }



    /**
     * Disables this activity as a component so that a URL which would otherwise resolve back into
     * the app opens elsewhere. After 3000 ms the component is set to ENABLED.
     */
    private fun openInBrowser(url:String){

        val defaultState = PackageManager.COMPONENT_ENABLED_STATE_ENABLED

        val disabledState = PackageManager.COMPONENT_ENABLED_STATE_DISABLED

        setDeepLinkingState(disabledState)

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)

        // A no-argument Handler uses the current thread's looper, which is the main thread here.
        // The re-enable callback uses the application context, so it still runs if this activity
        // has been destroyed.
        Handler().postDelayed({
            setDeepLinkingState(defaultState)
        },3000)
    }


    /**
     * DONT_KILL_APP stops the package manager from killing the running process when this
     * component's state changes.
     */
    private fun setDeepLinkingState(state:Int){
        val componentName = ComponentName(applicationContext,UserCentralActivity::class.java)

        applicationContext
            .packageManager
            .setComponentEnabledSetting(
                componentName,
                state,
                PackageManager.DONT_KILL_APP
            )
    }


    private fun showAcceptInvitationScreen(id:String?, token:String?,reseller:String?) {

        // All three values must be non-null. Any null throws NullPointerException here, before a
        // fragment is created.
        val acceptInvitationArguments = AcceptInvitationArguments(id!!,token!!,reseller!!)

        changeFragment(AcceptInvitationFragment.newInstance(acceptInvitationArguments),false)


    }

    private fun showCanvasReplyScreen(
        thread: Thread, canvasAnnotation: CanvasAnnotation, canvasOwner: User?) {

        // The reply editor receives the thread and its context id. The remaining arguments are
        // fixed values.
        startActivity(VideoEditorActivity.createReplyIntent(
            this, thread,
            thread.context.id, canvasAnnotation, canvasOwner,false,
            null,null,0))
    }

    private fun showPlaylistScreen(thread: Thread){

        changeFragment(PlaylistFragment.newInstance(thread),false)

    }

    private fun showError(error:Int){
        onShowError(error)
    }


    /**
     * Initialize the navigation drawer fragment on the activity
     */
    private fun initNavigationDrawer() {
        // The menu goes into drawer_container. changeFragment and the router branches only ever
        // replace R.id.container, so the menu stays in place.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.drawer_container, MenuFragment())

        transaction.commit()

        // Invalidating the options menu on each open and close makes the toolbar rebuild its menu
        // for the current drawer state.
        drawerToggle = object : ActionBarDrawerToggle(this, drawerLayout, toolbarView, R.string.open, R.string.close) {
            override fun onDrawerClosed(view: View) {
                invalidateOptionsMenu()
            }

            override fun onDrawerOpened(drawerView: View) {
                invalidateOptionsMenu()
            }
        }

        drawerLayout.addDrawerListener(drawerToggle)
        // Called again in onPostCreate, once any restored drawer state is known.
        drawerToggle.syncState()
    }

    private val isActive: Boolean
        get() = !isFinishing && !isDestroyed

    private fun backToLogin(logout: Boolean)  {
        val intent = LoginActivity.createIntent(this, logout)
        // CLEAR_TASK combined with NEW_TASK removes every activity in the task, so back from login
        // cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finishActivity()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(@Suppress("UNUSED_PARAMETER") event: LogOutEvent?) {
        logout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenTeamSelect(@Suppress("UNUSED_PARAMETER") event: OpenTeamSelectEvent?) {
        addSelectTeamFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshTokenFail(refreshTokenFailEvent: RefreshTokenFailEvent) {
        // Casts the current session. Any other session type throws ClassCastException.
        val userAppSession = appManager.currentSession as UserAppSession

        // The signed-in SSO user id, compared against the user id carried by the event.
        val currentRequestToken = userAppSession.ssoSessionContainer.session.sessionData.userId

        // Only a failure for the SSO user currently signed in logs out. A failure reported for an
        // older session is ignored.
        if (refreshTokenFailEvent.ssoUserId != currentRequestToken) {
            return
        }

        logout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThreadDeleted(threadDeleteEvent: ThreadDeleteEvent) {
        onThreadDeleted(threadDeleteEvent.thread)
    }

    /**
     * Removes the thread's downloaded media, then announces the deletion. With two view items,
     * both media urls and ids are passed. With one item, the second url and id are null. With no
     * viewInfo or an empty list, nothing is removed but the event is still posted. A thread
     * without threadContentVideo returns before posting.
     */
    private fun onThreadDeleted(thread: Thread) {
        val session = appManager.currentSession as UserAppSession
        val downloadManager: SpochDownloadManager = session.downloadsManager
        val userId = session.userSession.userState.value.id

        val threadContentVideo = thread.threadContentVideo ?: return

        val viewInfo = threadContentVideo.viewInfo
        if (viewInfo != null) {
            val items = viewInfo.views.items
            if (items != null && items.size > 0) {
                val media = items[0].media
                if (items.size > 1) {
                    val secondMedia = items[1].media
                    downloadManager.removeThreadDownload(thread.id, media.url, secondMedia.url, media.id, secondMedia.id, userId)
                } else {
                    downloadManager.removeThreadDownload(thread.id, media.url, null, media.id, null, userId)
                }
            }
        }

        EventBus.getDefault().post(DownloadThreadDeletedEvent())
    }

    private fun updateProfileInformation() {
        val fragment = supportFragmentManager.findFragmentById(R.id.drawer_container)
        if (fragment is MenuFragment) {
            fragment.bindUserProfile()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeamCreated(event: CreateTeamEvent) {

        // Ignores the event while finishing, so no transaction is committed on an ending activity.
        if (isFinishing){
            return
        }

        val userTeam: UserTeamResource = event.userTeam

        // The team is registered with TeamManager before home replaces the container.
        teamManager.createTeam(userTeam)

        val fragment = HomeFragment()

        val fragmentTransaction = getFragmentTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        fragmentTransaction.commit()

    }

    private fun showThreadFragment(thread: Thread, clearBackstack: Boolean) {

        if (clearBackstack) {
            clearBackstack()
        }

        changeFragment(ThreadFragment.newInstance(thread.context.id, thread, null),false)

    }

    private fun clearBackstack() {
        // This pops every back stack entry, and does it immediately so the following
        // changeFragment sees the updated stack.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }


    /**
     * Logs the user out once and returns to the login screen.
     */
    fun logout() {
        if (isLoggingOut) return
        isLoggingOut = true
        backToLogin(true)
    }

    private fun showHamburgerMenuBadge(show: Boolean) {
        // Builds a new drawable on each call and sets the badge flag before handing it to the
        // toggle.
        val menuBadge = BadgeDrawerArrowDrawable(this)
        menuBadge.mDrawBadge = show

        drawerToggle.drawerArrowDrawable = menuBadge
    }


    private fun finishActivity() {
        if (!isFinishing && !isDestroyed) {
            finish()
        }
    }

    /**
     * Syncs again after onCreate so the toggle icon matches a drawer state restored from
     * savedInstanceState.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle.onConfigurationChanged(newConfig)
    }


    /**
     * The actor is passed as a Serializable under "EXTRA_UID". show() with a transaction adds the
     * dialog and commits that transaction.
     */
    private fun showUserProfile(actor:Actor) {
        val profileDialog = ProfileDialog()
        val args = Bundle()
        args.putSerializable("EXTRA_UID", actor)
        profileDialog.arguments = args
        val transaction: FragmentTransaction = getFragmentTransaction()
        profileDialog.show(transaction, null)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Sets the new intent before notifying the router, so the intent lambda given to
        // router.onStart returns it.
        setIntent(intent)
        router.onNewIntent()
    }

    /**
     * Ignores tag. It pops back to any entry named after the fragment's class (flag 0 keeps that
     * entry) and then always replaces the container with the new instance. The new instance is
     * named only when addToBackstack is true.
     */
    fun changeFragment(fragment: Fragment, addToBackstack: Boolean,tag:String?){

        val backStateName = fragment.javaClass.name

        supportFragmentManager.popBackStackImmediate(backStateName, 0)

        val fragmentTransaction = getFragmentTransaction()
        fragmentTransaction.replace(R.id.container, fragment)

        if (addToBackstack) {
            fragmentTransaction.addToBackStack(fragment.javaClass.name)
        }

        fragmentTransaction.commit()
    }

    /**
     * Replaces the container only when no back-stack entry is named after the fragment's class. If
     * such an entry exists, popping restores the earlier fragment and the new instance is dropped.
     * Example: with a "…PlaylistFragment" entry on the stack, a new PlaylistFragment for another
     * thread is never shown.
     */
    fun changeFragment(fragment: Fragment, addToBackstack: Boolean) {

        val backStateName = fragment.javaClass.name

        val fragmentPopped = supportFragmentManager.popBackStackImmediate(backStateName, 0)

        if (!fragmentPopped) { //fragment not in back stack, create it.

            val fragmentTransaction = getFragmentTransaction()
            fragmentTransaction.replace(R.id.container, fragment)

            if (addToBackstack) {
                fragmentTransaction.addToBackStack(fragment.javaClass.name)
            }

            fragmentTransaction.commit()
        }

    }


    fun closeMenu() {
        // Skips the call once the activity is finishing or destroyed.
        if(!isActive){
            return
        }
        drawerLayout.closeDrawers()
    }

    /**
     * true hides the logo and shows the title view. false does the reverse.
     */
    fun hideLogoImage(flag: Boolean) {

        binding.logoView.visibility = if (flag) View.GONE else View.VISIBLE

        binding.titleView.visibility = if(flag) View.VISIBLE else View.GONE

    }

    fun hideToolBarTitle() {
        binding.titleView.visibility = View.GONE
        binding.titleView.text = ""
    }

    fun setDrawerLocked() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun setDrawerUnlocked() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun setToolBarTitle(title: String?) {
        binding.titleView.visibility = View.VISIBLE
        binding.titleView.text = title
        // Clears the action bar's own title so that only titleView shows text.
        setTitle("")
    }


    override fun onBackPressed() {

        val fragmentManager = supportFragmentManager

        val fragmentInStack = fragmentManager.findFragmentById(R.id.container)

        // Back on home finishes the activity instead of popping.
        if(fragmentInStack is HomeFragment){
            finishActivity()
            return
        }else if(fragmentInStack is ThreadFragment){
            val presenter = fragmentInStack.presenter
            // A thread screen whose presenter has loaded returns to a new home fragment with no
            // back-stack entry. An unloaded or null presenter falls through to the default back
            // handling.
            if(presenter?.loaded == true){
                val homeFragment = HomeFragment()
                val fragmentTransaction = getFragmentTransaction()
                fragmentTransaction.replace(R.id.container, homeFragment)
                fragmentTransaction.commit()
                return
            }
        }else if(fragmentInStack is TeamSelectionFragment){

            // Team selection with at most one back-stack entry finishes the activity.
            if(fragmentManager.backStackEntryCount <=1){
                finishActivity()
                return
            }

            // Finish when the previous back stack entry is also the team selection screen.
            val fragment = fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount -2)

            // Entry names are compared to the literal string "TeamSelectionFragment". Any other
            // name falls through to the default back handling.
            if(fragment.name!=null && fragment.name == "TeamSelectionFragment"){
                finishActivity()
                return
            }
        }

        super.onBackPressed()
    }



    override fun onDestroy(){

        // Unregisters from EventBus and the connectivity receiver before super.onDestroy, matching
        // the registrations made in onCreate.
        EventBus.getDefault().unregister(this)

        stopNetworkListener()

        super.onDestroy()

    }

}

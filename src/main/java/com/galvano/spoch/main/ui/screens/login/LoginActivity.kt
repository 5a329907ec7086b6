/*
 * Sends the user through SSO login and, once a user session starts, opens UserCentralActivity.
 * onCreate fetches AppManager and GalvanoSignOn from a Hilt entry point. onStart shows a loading
 * dialog and reads one-shot intent arguments. It then either retires the current session on a
 * logout request or launches the SSO screen once, guarded by a flag in the view model. The SSO
 * result goes to LoginSsoResultCallback through loginLauncher. startUserSession then asks
 * AppManager for a session and shows an error dialog if that fails.
 */
package com.galvano.spoch.main.ui.screens.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.galvano.spoch.R
import com.galvano.spoch.main.core.AppManager
import com.galvano.spoch.main.core.AppSession
import com.galvano.spoch.main.core.UserAppSession
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger
import com.galvano.spoch.utils.CrashlyticsLogUtil
import com.galvano.sso.GalvanoSignOn
import com.galvano.sso.screens.activity.login.LoginActivity as SsoLoginActivity
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.components.SingletonComponent
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    companion object {
        /**
         * Extra key for IntentArguments. extractIntentArguments deletes it after reading, so the
         * arguments are seen only once.
         */
        private const val INTENT_ARGUMENTS_KEY_ACTIONS = "custom_actions"

        data class IntentArguments(val logoutAction: Boolean = false) : Serializable

        /**
         * With logoutAction set to true, onStart moves the current session out before login
         * starts.
         */
        fun createIntent(activity: UserCentralActivity, logoutAction: Boolean = false): Intent {
            val intentArgs = IntentArguments(logoutAction)
            return Intent(activity, LoginActivity::class.java).apply {
                putExtra(INTENT_ARGUMENTS_KEY_ACTIONS, intentArgs)
            }
        }

        /**
         * On API 33 and above the typed getSerializable is used. Below that, the untyped read is
         * checked with is, so a value of another type gives null. The extra is removed from the
         * activity's own intent whether or not it was found. A later onStart, such as on return
         * from the SSO screen, therefore takes the normal login path.
         */
        fun extractIntentArguments(intent: Intent): IntentArguments? {
            return intent.extras?.let { extras ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getSerializable(INTENT_ARGUMENTS_KEY_ACTIONS, IntentArguments::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    val temp = extras.getSerializable(INTENT_ARGUMENTS_KEY_ACTIONS)
                    if (temp is IntentArguments) {
                        temp
                    } else {
                        null
                    }
                }
            }.also {
                intent.removeExtra(INTENT_ARGUMENTS_KEY_ACTIONS)
            }
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ApplicationEntryPoint {
        fun appManager(): AppManager
        fun signOn(): GalvanoSignOn
        fun analyticsLogger(): FirebaseAnalyticsLogger
    }

    lateinit var appManager: AppManager
    lateinit var sso: GalvanoSignOn
    val viewModel: LoginActivityViewModel by viewModels()

    /**
     * Registered as a field initializer, which runs before the activity is started, as the
     * Activity Result API requires. Results go to LoginSsoResultCallback, which holds this
     * activity.
     */
    val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), LoginSsoResultCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must still be called on this path. Passing null drops any saved state,
        // and appManager and sso are left unset here.
        if (redirectIfSessionNotInitialized()) {
            super.onCreate(null)
            return
        }

        val entryPoint = EntryPoints.get(applicationContext, ApplicationEntryPoint::class.java)
        appManager = entryPoint.appManager()
        sso = entryPoint.signOn()
        entryPoint.analyticsLogger()
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        onDisplayLoadingDialog()

        val intentArguments = extractIntentArguments(intent)

        // This is the logout request path. If there is no current session, control falls through
        // to the normal login below.
        if (intentArguments != null && intentArguments.logoutAction) {
            if (appManager.currentSession != null) {
                // Hand the current session back to the SSO and the local list, then close it in the background.
                lifecycleScope.launch {
                    val appSession: AppSession?
                    val currentSession = appManager.currentSession
                    if (currentSession == null) {
                        appSession = null
                    } else {
                        if (currentSession is UserAppSession) {
                            val signOn = sso
                            val container = currentSession.ssoSessionContainer
                            // Locks on the GalvanoSignOn instance so that its current session and
                            // otherSessions change together.
                            synchronized(signOn) {
                                // The session is no longer the SSO's current one.
                                val ssoCurrentSession = signOn.currentSession
                                if (ssoCurrentSession != null &&
                                    ssoCurrentSession.session.sessionData.userId == container.session.sessionData.userId
                                ) {
                                    signOn.currentSession = null
                                }
                                // Keep it among the SSO's sessions, once and in sorted order.
                                val index = signOn.otherSessions.indexOfFirst {
                                    it.session.sessionData.userId == container.session.sessionData.userId
                                }
                                // A container is added only when its userId is absent, and the
                                // list is re-sorted by userId after each add.
                                if (index == -1) {
                                    signOn.otherSessions.add(container)
                                    signOn.otherSessions.sortWith(compareBy { it.session.sessionData.userId })
                                }
                            }
                        }
                        // Runs for every session type, not only UserAppSession: the session is
                        // appended to appSessions and then cleared as current.
                        appManager.appSessions.add(appManager.currentSession!!)
                        appSession = appManager.currentSession
                        appManager.currentSession = null
                    }

                    // Login is launched from inside this coroutine. The return after launch()
                    // stops onStart from reaching the launch below.
                    if (!viewModel.loginStarted) {
                        viewModel.loginStarted = true
                        launchSsoLogin()
                    }

                    // A new scope with its own Job is not cancelled with lifecycleScope, so
                    // closeSession can keep running on IO after this activity finishes.
                    CoroutineScope(Dispatchers.IO).launch(Job()) {
                        if (appSession != null) {
                            appManager.closeSession(appSession)
                        }
                    }
                }
                return
            }
        }

        // The flag lives in the ViewModel, so it survives configuration changes. This stops a
        // rotation from opening the SSO screen a second time.
        if (viewModel.loginStarted) return
        viewModel.loginStarted = true
        launchSsoLogin()
    }

    fun launchSsoLogin() {
        // Fails early if the SSO client was never injected.
        sso
        val intent = Intent(this, SsoLoginActivity::class.java)
        loginLauncher.launch(intent)
    }

    override fun onStop() {
        super.onStop()
        // Paired with onDisplayLoadingDialog in onStart, so the dialog is torn down whenever the
        // activity stops.
        onDestroyLoadingDialog()
    }

    fun showErrorDialog(callback: () -> Unit) {
        // Showing a dialog for a finishing or destroyed activity would fail because its window is
        // gone, so the call is skipped then.
        if (!isFinishing && !isDestroyed) {
            val alertBuilder = AlertDialog.Builder(this)
            alertBuilder.setMessage(R.string.something_went_wrong)
            // Because the dialog cannot be cancelled, the callback runs only when the user presses
            // the OK button.
            alertBuilder.setCancelable(false)
            alertBuilder.setPositiveButton(
                R.string.ok, LoginDialogClickListener(callback)
            ).create().show()
        }
    }

    fun startUserSession() {
        lifecycleScope.launch {
            onDisplayLoadingDialog()
            // Fails early if the SSO client was never injected.
            sso
            try {
                appManager.startUserSession()
            } catch (ex: Exception) {
                // The loading dialog is dismissed before the error dialog appears. The coroutine
                // returns so that navigation does not happen after a failure.
                onDestroyLoadingDialog()
                CrashlyticsLogUtil.logException("LoginActivity:rightAfterLoginIn.unknown", ex)
                showErrorDialog(LoginActivityAction(this@LoginActivity, 1))
                return@launch
            }
            onDestroyLoadingDialog()
            val intent = Intent(this@LoginActivity, UserCentralActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing UserCentralActivity
            // in the task, and finish() then closes this login screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }
}

package com.galvano.spoch.main.ui.bootActivity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.galvano.spoch.R
import com.galvano.spoch.main.core.AppManager
import com.galvano.spoch.main.core.AppSessionChecker
import com.galvano.spoch.main.core.CannotGetInfoException
import com.galvano.spoch.main.core.DeviceInfo
import com.galvano.spoch.main.core.FirebaseAppInstanceIdManager
import com.galvano.spoch.main.core.GalvanoSignOnSessionIsNull
import com.galvano.spoch.main.data.noAuth.repositories.NoAuthRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.exceptionErrors.networkErrors.NetworkError
import com.galvano.spoch.main.ui.screens.login.LoginActivity
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger
import com.galvano.spoch.models.status.Status
import com.galvano.spoch.utils.CrashlyticsLogUtil
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Realm
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The launcher. It makes sure the app can run here, checks the service status and whether this
 * version is still supported, starts the user's app session, then opens the user's home
 * (UserCentralActivity) or, without a stored sign-in, the sign-in screen. Network and unknown
 * failures offer retry or exit.
 */
@AndroidEntryPoint
class BootActivity : Hilt_BootActivity() {

    companion object {
        /**
         * The schema the requests announce in the x-client-schema header. The service no longer
         * serves clients below its minimumSchemaVersion.
         */
        private const val CLIENT_SCHEMA_VERSION = 7

        /**
         * An opened link travels to the router under this extra (see OpenedIntentParser).
         */
        private const val EXTRA_DEEP_LINK_URL = "DEEP_LINK_URL"
    }

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var analyticsLogger: FirebaseAnalyticsLogger

    @Inject
    lateinit var noAuthRepository: NoAuthRepository

    @Inject
    lateinit var firebaseAppInstanceIdManager: FirebaseAppInstanceIdManager

    private val viewModel: BootActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!deviceInfo.isTablet) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_boot)

        // A screen that found no session sent the user here; count the redirect.
        if (AppSessionChecker.checkInProgress) {
            AppSessionChecker.checkCount++
        }

        // After a configuration change the next screen has already been opened.
        if (!viewModel.bootCompleted) {
            continueBoot()
        }
    }

    /**
     * Runs the boot steps; also the retry action of the startup error dialog.
     */
    fun continueBoot() {
        lifecycleScope.launch {
            try {
                boot()
            } catch (e: TerminateException) {
                finishAffinity()
            }
        }
    }

    private suspend fun boot() {
        try {
            checkDevice()
            checkServiceStatus()
            openNextScreen(startSession())
        } catch (e: CancellationException) {
            throw e
        } catch (e: CannotRunOnDeviceException) {
            CrashlyticsLogUtil.logException("BootActivity:cannotRunOnDevice", e)
            showCannotRunDialog()
            throw TerminateException()
        } catch (e: DeprecatedVersionException) {
            showDeprecatedVersionDialog()
            openStorePage()
            throw TerminateException()
        } catch (e: NetworkErrorException) {
            retryOrTerminate(RetriableTypeError.NETWORK, BootActivityTask(this, 0), e)
        } catch (e: Exception) {
            CrashlyticsLogUtil.logException("BootActivity:unknown", e)
            retryOrTerminate(RetriableTypeError.UNKNOWN, BootActivityTask(this, 1), e)
        }
    }

    /**
     * The local database must load on this device.
     */
    private fun checkDevice() {
        try {
            synchronized(Realm::class.java) {
                Realm.init(applicationContext)
            }
        } catch (e: UnsatisfiedLinkError) {
            throw CannotRunOnDeviceException(e.message ?: "")
        }
    }

    private suspend fun checkServiceStatus() {
        val result = noAuthRepository.getStatus().first { it !is GalvanoResult.Loading }
        if (result is GalvanoResult.Error) {
            if (result.cause is NetworkError) {
                throw NetworkErrorException()
            }
            throw IllegalStateException("status:${result.code}:${result.message}")
        }
        val status = (result as GalvanoResult.Success<*>).data as Status?
            ?: throw IllegalStateException("status:empty")
        if (status.minimumSchemaVersion > CLIENT_SCHEMA_VERSION) {
            throw DeprecatedVersionException()
        }
        if (!status.isEnabled) {
            throw IllegalStateException("status:disabled")
        }
    }

    /**
     * Returns false when nobody is signed in.
     */
    private suspend fun startSession(): Boolean {
        try {
            appManager.startUserSession()
        } catch (e: GalvanoSignOnSessionIsNull) {
            return false
        } catch (e: CannotGetInfoException) {
            if (e.error is NetworkError) {
                throw NetworkErrorException()
            }
            throw e
        }
        return true
    }

    private fun openNextScreen(signedIn: Boolean) {
        AppSessionChecker.sessionValid = true
        AppSessionChecker.checkInProgress = false
        viewModel.bootCompleted = true

        val next = if (signedIn) {
            Intent(this, UserCentralActivity::class.java).apply {
                // A tapped notification (NOTIFICATION_ID) and an opened link go on to the router.
                intent.extras?.let { putExtras(it) }
                intent.dataString?.let { putExtra(EXTRA_DEEP_LINK_URL, it) }
            }
        } else {
            Intent(this, LoginActivity::class.java)
        }
        startActivity(next)
        finish()
    }

    private suspend fun retryOrTerminate(type: RetriableTypeError, retry: () -> Unit, e: Exception) {
        analyticsLogger.logEventWithProperty(
            AnalyticsEventType.AppError,
            AnalyticsEventProperty.Description,
            "BootActivity:${type.name}:${e.message}"
        )
        when (showStartupErrorDialog(type)) {
            StartupErrorDialogResult.RETRY -> retry()
            StartupErrorDialogResult.TERMINATE -> throw TerminateException()
        }
    }

    private suspend fun showStartupErrorDialog(type: RetriableTypeError): StartupErrorDialogResult =
        suspendCancellableCoroutine { continuation ->
            val message = when (type) {
                RetriableTypeError.NETWORK -> R.string.errorMsg_no_internet_connection
                RetriableTypeError.UNKNOWN -> R.string.something_went_wrong
            }
            val dialog = AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.try_again) { _, _ ->
                    continuation.resume(StartupErrorDialogResult.RETRY)
                }
                .setNegativeButton(R.string.exit) { _, _ ->
                    continuation.resume(StartupErrorDialogResult.TERMINATE)
                }
                .show()
            continuation.invokeOnCancellation { dialog.dismiss() }
        }

    private suspend fun showDeprecatedVersionDialog() =
        suspendCancellableCoroutine { continuation ->
            val dialog = AlertDialog.Builder(this)
                .setMessage(R.string.app_version_status)
                .setCancelable(false)
                .setPositiveButton(R.string.common_update) { _, _ -> continuation.resume(Unit) }
                .show()
            continuation.invokeOnCancellation { dialog.dismiss() }
        }

    private suspend fun showCannotRunDialog() =
        suspendCancellableCoroutine { continuation ->
            val dialog = AlertDialog.Builder(this)
                .setMessage(R.string.message_app_cannot_be_run)
                .setCancelable(false)
                .setPositiveButton(R.string.exit) { _, _ -> continuation.resume(Unit) }
                .show()
            continuation.invokeOnCancellation { dialog.dismiss() }
        }

    private fun openStorePage() {
        try {
            // Without a store app the market scheme does not resolve; the web page opens instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}

/*
 * Wraps the MSAL single-account public client to sign a user in interactively, link an account, or
 * refresh a token silently, and reports each outcome to one MSOLoginCallback. Every entry point
 * first stores the caller's callback in loginCallback, then builds token parameters whose
 * AuthInteractiveCallback forwards success, error or cancellation back to that stored callback and
 * clears it. login and linkAccount both launch signInInteractive on the IO scope, while
 * refreshToken builds silent parameters for the current account. All deliveries run in one scope
 * tied to job, so cancelling job stops any that are still pending. Errors are always delivered on
 * Main, and successes on dispatcher.
 */
package com.galvano.sso.microsoft

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalServiceException
import com.galvano.sso.config.MicrosoftConfig
import com.galvano.sso.screens.activity.managelinkedaccount.ManageLinkedAccountActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MicrosoftSignOn(
    val config: MicrosoftConfig
) {
    /**
     * Requested by both the interactive and the silent token calls.
     */
    private val scopes = listOf("user.read")
    /**
     * Only the silent request passes this authority; the interactive request sets none here.
     */
    private val authority = "https://login.microsoftonline.com/common"
    /**
     * Public so an owner can cancel it, which cancels scope and every delivery launched in it.
     */
    val job = Job()
    private val scope = CoroutineScope(job + Dispatchers.IO)
    /**
     * Single slot: a second call made before the first finishes overwrites it, so the earlier
     * caller never hears back. Clearing it after delivery means each stored callback fires at most
     * once.
     */
    private var loginCallback: MSOLoginCallback? = null
    /**
     * Success results are delivered on this dispatcher, while errors always go to Main; it can be
     * replaced, for example with Main for UI work.
     */
    var dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Shared instance used only by refreshToken; interactive sign-in builds a new one on each
     * call.
     */
    private val authCallback = AuthInteractiveCallback(this)

    companion object {
        fun signInInteractive(
            msalClass: MicrosoftSignOn,
            context: Context,
            activity: Activity,
            callback: MSOLoginCallback
        ) {
            // Must be stored before acquireToken starts, because AuthInteractiveCallback reads it
            // when the result arrives.
            msalClass.loginCallback = callback
            val parameters = AcquireTokenParameters.Builder().apply {
                startAuthorizationFromActivity(activity)
                withScopes(msalClass.scopes)
                // Prompt.LOGIN makes the user enter credentials even when a session already
                // exists.
                withPrompt(Prompt.LOGIN)
                withCallback(AuthInteractiveCallback(msalClass))
            }.build()
            try {
                val application = PublicClientApplication.createSingleAccountPublicClientApplication(
                    context,
                    msalClass.config.resourceId!!
                )
                // Sign out any existing account so the user is asked to log in again
                if (application.currentAccount?.currentAccount != null) {
                    application.signOut()
                }
                // Returns at once; the result comes later through the callback set in parameters.
                application.acquireToken(parameters)
            } catch (e: MsalException) {
                // Failures from creating the app or starting the flow are sent to the caller on
                // Main, and the slot is then cleared.
                msalClass.scope.launch {
                    withContext(Dispatchers.Main) {
                        msalClass.loginCallback?.onError(e)
                        msalClass.loginCallback = null
                    }
                }
            }
        }
    }

    /** Links a Microsoft account by asking the user to log in interactively. **/
    fun linkAccount(
        context: Context,
        activity: ManageLinkedAccountActivity,
        callback: MSOLoginCallback
    ) {
        // Runs on IO so that the synchronous app creation stays off the main thread.
        this.scope.launch {
            signInInteractive(this@MicrosoftSignOn, context, activity, callback)
        }
    }

    /** Interactive window login. **/
    fun login(
        context: Context,
        activity: FragmentActivity,
        callback: MSOLoginCallback
    ) {
        this.scope.launch {
            signInInteractive(this@MicrosoftSignOn, context, activity, callback)
        }
    }

    /** Launches a background refresh for MSO tokens **/
    fun refreshToken(context: Context, callback: MSOLoginCallback) {
        this.scope.launch {
            loginCallback = callback
            try {
                val msalApp = PublicClientApplication.createSingleAccountPublicClientApplication(
                    context,
                    config.resourceId!!
                )
                // Gives null when nobody is signed in; the silent request is still built with that
                // value.
                val account = msalApp.currentAccount.currentAccount
                val params = AcquireTokenSilentParameters.Builder().apply {
                    withScopes(scopes)
                    fromAuthority(authority)
                    forAccount(account)
                    withCallback(authCallback)
                }.build()
                // Asynchronous: the token or the error is delivered later through authCallback.
                msalApp.acquireTokenSilentAsync(params)
            } catch (e: MsalException) {
                withContext(Dispatchers.Main) {
                    loginCallback?.onError(e)
                    loginCallback = null
                }
            }
        }
    }

    private class AuthInteractiveCallback(val signOn: MicrosoftSignOn) : AuthenticationCallback {
        override fun onSuccess(authenticationResult: IAuthenticationResult) {
            signOn.scope.launch {
                // Uses the configurable dispatcher, unlike the error paths, which use Main.
                withContext(signOn.dispatcher) {
                    signOn.loginCallback?.onSuccess(authenticationResult)
                    signOn.loginCallback = null
                }
            }
        }
        override fun onError(exception: MsalException) {
            // This code delivers the error to loginCallback and clears it before returning.
            if (exception.message!!.contains("AADB2C90118")) {
                // This case is logged only at debug level and forwarded right away; the early
                // return skips the generic logging below.
                Log.d("MicrosoftSignOn", "Users click the 'Forgot Password' link in a sign-up or sign-in user flow.\n"
                        + "Your application needs to handle this error code by running a specific user flow that resets the password.")
                signOn.scope.launch {
                    withContext(Dispatchers.Main) {
                        signOn.loginCallback?.onError(exception)
                        signOn.loginCallback = null
                    }
                }
                return
            } else if (exception is MsalClientException) {
                Log.e("MicrosoftSignOn", "Exception inside MSAL: $exception")
            } else if (exception is MsalServiceException) {
                Log.e("MicrosoftSignOn", "Exception when communicating with the STS, likely config issue")
            } else {
                Log.e("MicrosoftSignOn", "Authentication failed: $exception")
            }
            signOn.scope.launch {
                withContext(Dispatchers.Main) {
                    signOn.loginCallback?.onError(exception)
                    signOn.loginCallback = null
                }
            }
        }
        override fun onCancel() {
            Log.d("MicrosoftSignOn", "User cancelled login.")
            // Cancellation is turned into a distinct exception type so that callers handle it
            // through onError.
            val error = MicrosoftSignInCancelledException()
            signOn.scope.launch {
                withContext(Dispatchers.Main) {
                    signOn.loginCallback?.onError(error)
                    signOn.loginCallback = null
                }
            }
        }
    }
}

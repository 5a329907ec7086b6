package com.galvano.sso.data.utils

import android.content.Context
import android.os.Looper
import android.util.Log
import com.galvano.sso.config.MicrosoftConfig
import com.galvano.sso.core.AccountProvider
import com.galvano.sso.core.session.SSOSession
import com.galvano.sso.data.accessTokenProvider.LineLoginAction
import com.galvano.sso.data.accessTokenProvider.MicrosoftLoginAction
import com.galvano.sso.data.openIdAuth.OpenIDAuthRemoteEndPoint
import com.galvano.sso.data.openIdAuth.Token
import com.galvano.sso.microsoft.MicrosoftSignOn
import com.galvano.sso.screens.fragment.login.LoginResultLogger
import rx.Emitter
import rx.Observable
import rx.Subscription
import rx.functions.Action1
import retrofit2.Response

/**
 * Refreshes the tokens of a session.
 *
 * If many threads call refresh at the same time, only one request is made.
 * The other threads wait until it has finished.
 */
class TokenRefresher(
    private val clientId: String,
    private val session: SSOSession,
    private val tokenEndpoint: OpenIDAuthRemoteEndPoint,
    private val context: Context,
    private val logger: LoginResultLogger,
    private val microsoftConfig: MicrosoftConfig?
) {
    private val lock: java.lang.Object = java.lang.Object()
    private var refreshing: Boolean = false

    private var refreshSubscription: Subscription? = null

    /**
     * Starts a token refresh unless one is already running or the access token changed meanwhile,
     * waits until it has finished and returns the state of the session.
     */
    fun refresh(): Result {

        // access token read before taking the lock; if it differs afterwards, another thread already refreshed it
        val stateString = session.sessionData.accessToken
        val stateGotBy: Boolean =
            Thread.currentThread().equals(Looper.getMainLooper().getThread())
        // At most one caller starts a request; the rest wait on this lock.
        synchronized(lock) {
            val cleanAccessToken = session.sessionData.accessToken
            // if at that time there is not anyone using credential API, we start exchanging new tokens
            if (refreshSubscription == null && stateString == cleanAccessToken) {
                // Set before subscribing, so a callback running synchronously on this thread can
                // clear it before the wait loop.
                refreshing = true

                val observable = when (session.sessionData.tokenProvider) {
                    AccountProvider.Line.toString() -> {
                        Observable.create(
                            LineLoginAction(
                                clientId,
                                tokenEndpoint
                            ) as Action1<Emitter<Response<Token>>>, Emitter.BackpressureMode.BUFFER
                        )
                    }
                    AccountProvider.Microsoft.toString() -> {
                        // Microsoft sessions require a non-null microsoftConfig; !! throws
                        // otherwise.
                        val ssoSignOn = MicrosoftSignOn(microsoftConfig!!)
                        Observable.create(
                            MicrosoftLoginAction(
                                ssoSignOn,
                                context,
                                clientId, tokenEndpoint

                            ) as Action1<Emitter<Response<Token>>>, Emitter.BackpressureMode.BUFFER
                        )
                    }
                    else -> {
                        // Any other provider uses the OAuth 2.0 refresh_token grant with the
                        // stored refresh token.
                        tokenEndpoint.refreshToken(
                            clientId,
                            session.sessionData.refreshToken, "refresh_token"
                        )
                    }
                }.let { APIObservableParser.toSingleWithErrorFallback(it) }

                refreshSubscription = observable.subscribe(
                    {
                        // The session stores the new access and refresh tokens.
                        session.updateToken(it)
                        // Waiters are woken only after the session holds the new tokens.
                        synchronized(lock) {
                            refreshing = false
                            lock.notifyAll()
                        }
                    }, {
                        // The error path must also clear the flag, or waiting threads would block
                        // forever.
                        session.setError(it)
                        synchronized(lock) {
                            refreshing = false
                            lock.notifyAll()
                        }
                    }
                )
            }

            // The loop guards against spurious wakeups; wait() releases the lock so the callbacks
            // can run.
            while (refreshing) {
                try {
                    lock.wait()
                } catch (e: InterruptedException) {
                    Log.w("TokenRefresher", "interrupted!!!!!!!!")
                }
            }

            // Cleared by every leaving thread so a later call can start a new refresh.
            refreshSubscription = null
        }

        return if (session.isValid() && session.error == null) {
            Result(true, null)
        } else {
            Result(false, session.error)
        }
    }

    /**
     * error may be null with success false, when the session is invalid but records no error.
     */
    data class Result(val success: Boolean, val error: Throwable?) {}

    companion object {
        val DEFAULT_STATE = 0
    }

}

/*
 * Fetches the current user with a session's access token and retries once after a token refresh
 * when the fetch fails with an HTTP error. getUserSelf wraps getUserSelfImpl in
 * handleRefreshToken. The impl turns a repository flow into a suspend call by collecting it in the
 * injected scope and resuming on a Success or Error result. Errors come out as
 * CannotGetInfoException, whose error handleRefreshToken checks to decide whether to refresh.
 */
package com.galvano.spoch.main.core

import com.galvano.spoch.main.data.noAuth.repositories.NoAuthRepository
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult
import com.galvano.spoch.main.data.utils.galvanoResult.httpErrors.HttpError
import com.galvano.spoch.models.members.User
import com.galvano.sso.core.SessionContainer
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AppManagerPreUserSessionStartRepository @Inject constructor(
    private val scope: CoroutineScope,
    private val noAuthRepository: NoAuthRepository
) {

    /**
     * Runs [block]; on an HTTP error it refreshes the token and, if that succeeds, runs [block] once more.
     */
    suspend fun <T> handleRefreshToken(
        sessionContainer: SessionContainer,
        block: suspend () -> T
    ): T {
        return try {
            block()
        } catch (e: CannotGetInfoException) {
            val error = e.error
            // Only an HTTP error cause leads to a refresh; any other cause is rethrown unchanged.
            if (error is HttpError) {
                val isTokenRefreshed = sessionContainer.tokenRefresher.refresh().success
                if (isTokenRefreshed) {
                    // The retry is not wrapped, so a second failure reaches the caller without
                    // another refresh.
                    block()
                } else {
                    throw e
                }
            } else {
                throw e
            }
        }
    }

    // ============================================================
    // ============== START: There are basic calls ================
    // ============================================================

    suspend fun getUserSelf(sessionContainer: SessionContainer): User =
        handleRefreshToken(sessionContainer) { getUserSelfImpl(sessionContainer) }

    private suspend fun getUserSelfImpl(sessionContainer: SessionContainer): User =
        suspendCancellableCoroutine { continuation ->
            scope.launch {
                // Collection runs in the injected scope rather than the caller's, so cancelling
                // the caller does not stop it.
                noAuthRepository.requestData(sessionContainer.session.sessionData.accessToken).collect { response ->
                    when (response) {
                        is GalvanoResult.Success -> {
                            // Results that are neither Success nor Error are skipped while
                            // collection keeps waiting.
                            continuation.resume(response.data)
                        }
                        is GalvanoResult.Error -> {
                            continuation.resumeWithException(
                                CannotGetInfoException("user", response.cause)
                            )
                        }
                        else -> {}
                    }

                }
            }
        }




    // ============================================================
    // ============= END: There are basic calls ==================
    // ============================================================
}

/*
 * Contract for a token session: copied data, an error slot, a validity check, token updates and
 * clearing.
 */
package com.galvano.sso.core.session

import com.galvano.sso.data.openIdAuth.Token

interface SSOSession {
    val sessionData: SSOSessionData
    val error: Throwable?

    fun isValid(): Boolean

    fun setError(error: Throwable?)
    fun updateTokens(accessToken: String, refreshToken: String)
    fun clearSession()
    fun updateToken(token: Token)
}

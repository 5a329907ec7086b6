/*
 * Read-only bundle of one session together with the token refresher and user repository built for
 * it.
 */
package com.galvano.sso.core

import com.galvano.sso.core.session.SSOSession
import com.galvano.sso.data.user.UserRepository
import com.galvano.sso.data.utils.TokenRefresher

class SessionContainer(
    val session: SSOSession,
    val tokenRefresher: TokenRefresher,
    val userRepository: UserRepository
)

/*
 * Callback that gets either a Microsoft authentication result on success or an exception on
 * failure.
 */
package com.galvano.sso.microsoft

import com.microsoft.identity.client.IAuthenticationResult

interface MSOLoginCallback {
    fun onSuccess(authenticationResult: IAuthenticationResult)
    fun onError(exception: Exception)
}

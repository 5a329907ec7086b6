/*
 * Builds the Apple authorization URL as a string, with fixed values for response_type, v and
 * response_mode, client_id, redirect_uri and scope from the configuration, and the caller's state.
 * With response_mode=form_post, the result is posted to the redirect URI instead of appearing in
 * the query.
 */
package com.galvano.sso.screens.fragment.login.signinapple;

import android.net.Uri;

public class AppleAuthenticationUriHelper {
    public static String buildAuthorizationUrl(SignInWithAppleConfiguration configuration, String state) {
        return Uri.parse("https://appleid.apple.com/auth/authorize").buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("v", "1.1.6")
                .appendQueryParameter("client_id", configuration.clientId)
                .appendQueryParameter("redirect_uri", configuration.redirectUri)
                .appendQueryParameter("scope", configuration.scope)
                .appendQueryParameter("state", state)
                .appendQueryParameter("response_mode", "form_post")
                .build()
                .toString();
    }
}

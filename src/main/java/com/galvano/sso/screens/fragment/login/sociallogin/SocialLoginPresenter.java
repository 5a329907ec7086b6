/*
 * Holds the LINE and Google sign-in clients for social-login presenters, and provides a shared
 * logout and LINE client setup. Logout removes every cookie from the WebView CookieManager and
 * flushes the change, logging any exception and continuing. It then signs the Google client out if
 * one was assigned.
 */
package com.galvano.sso.screens.fragment.login.sociallogin;

import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.galvano.sso.GalvanoSignOn;

public abstract class SocialLoginPresenter implements SocialLoginPresenterInterface {

    public LineApiClient lineApiClient;

    public GoogleSignInClient googleSignInClient;

    public final void logout() {
        //twitter logout
        try {
            // Removing all cookies from the shared CookieManager ends any web session the sign-in
            // WebView held; a failure is logged and logout carries on.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } catch (Exception e) {
            Log.e("SocialLoginPresenter", "Twitter logout failed : " + e.getMessage());
            GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logException(e);
        }

        try {
            // The same clearing runs again, and any failure is reported through the login result
            // logger as both an error message and the exception.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } catch (Exception e) {
            GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logError("SocialLoginPresenter:Cookie clear failed ");
            GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logException(e);
        }

        // google sign out
        if (this.googleSignInClient != null) {
            // Google sign-out runs only when a client was assigned, and its returned task is not
            // awaited.
            this.googleSignInClient.signOut();
        }
    }

    /**
     * Builds the LINE client from the GalvanoSignOn context and its LINE channel ID. Any earlier
     * client is replaced.
     */
    public final void initLineApiClient() {
        // line SDK
        // api client builder
        Context context = GalvanoSignOn.Companion.getInstance().getContext();
        this.lineApiClient = new LineApiClientBuilder(
                context,
                GalvanoSignOn.Companion.getInstance().getLineConfig().channelId)
                .build();
    }
}

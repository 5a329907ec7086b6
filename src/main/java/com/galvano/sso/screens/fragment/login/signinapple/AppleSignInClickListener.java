/*
 * Starts a Sign in with Apple attempt on click. It builds an authorization URL with a random
 * state, packs it with the start URL and redirect URI into a parcelable AuthenticationAttempt, and
 * shows a web view dialog that reads the attempt from its arguments. The button's service supplies
 * the configuration, callback, fragment manager and tag, so it must be set before the first click.
 */
package com.galvano.sso.screens.fragment.login.signinapple;

import android.os.Bundle;
import android.view.View;

import com.google.common.base.Strings;

import java.util.UUID;

public final class AppleSignInClickListener implements View.OnClickListener {
    public final SignInWithAppleButton button;

    public AppleSignInClickListener(SignInWithAppleButton button) {
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        String startUrl = button.service.startUrl;
        SignInWithAppleConfiguration configuration =
                this.button.service.configuration;
        // The state becomes a new random UUID on every click.
        String state = null;
        if (Strings.isNullOrEmpty(null)) {
            state = UUID.randomUUID().toString();
        }

        String authorizationUrl =
                AppleAuthenticationUriHelper.buildAuthorizationUrl(configuration,
                        state);
        SignInWithAppleService.AuthenticationAttempt authenticationAttempt =
                new SignInWithAppleService.AuthenticationAttempt(startUrl,
                        authorizationUrl,
                        configuration.redirectUri,
                        state);

        SignInWebViewDialogFragment fragment = new SignInWebViewDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("authenticationAttempt", authenticationAttempt);
        fragment.setArguments(args);
        // The callback travels on a field, outside the arguments bundle.
        fragment.callback = this.button.service.callback;

        fragment.show(this.button.service.fragmentManager,
                this.button.service.fragmentTag);
    }
}

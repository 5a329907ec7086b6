/*
 * Starts one sign-in attempt per click: it builds an AuthenticationAttempt from the button's
 * service and shows a new SignInWebViewDialogFragment under the service's tag.
 */
package com.galvano.sso.screens.fragment.login.signintwitter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.common.base.Strings;

import java.util.UUID;

public final class SignInWithTwitterButtonClickListener implements View.OnClickListener {
    public final SignInWithTwitterButton button;

    public SignInWithTwitterButtonClickListener(@NonNull SignInWithTwitterButton button) {
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        SignInWithTwitterService service = this.button.service;
        String url = service.authUrl;
        SignInWithTwitterConfiguration configuration = service.configuration;
        String state = null;
        // Because state starts as null, this branch is always taken and each attempt gets a fresh
        // random UUID.
        if (Strings.isNullOrEmpty(state)) {
            state = UUID.randomUUID().toString();
        }
        // The configuration's redirectUri fills the attempt's consumerKey slot, which
        // SignInWebViewClient compares against callback hosts.
        SignInWithTwitterService.AuthenticationAttempt authenticationAttempt = new SignInWithTwitterService.AuthenticationAttempt(url, configuration.redirectUri, state);
        SignInWebViewDialogFragment fragment = new SignInWebViewDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("authenticationAttempt", authenticationAttempt);
        fragment.setArguments(arguments);
        // The callback is set as a field before show, so it is in place when the dialog creates
        // its view.
        fragment.callback = service.callback;
        fragment.show(service.fragmentManager, service.tag);
    }
}

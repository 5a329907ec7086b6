/*
 * Receives the browser's authorization result for the email login fragment. As a dialog OK
 * listener after a failed user lookup, it leaves the login screen.
 */
package com.galvano.sso.screens.fragment.login.emaillogin;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvano.sso.core.OnOkCallbackListener;
import com.galvano.sso.screens.fragment.login.LoginResultLogger;

import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;

/**
 * target's type depends on the role. As an activity-result callback it must be an
 * EmailLoginFragment. As an OK listener it must be an EmailLoginUserFetchSubscriber. Any other type fails
 * the cast.
 */
public final class EmailLoginResultCallback implements ActivityResultCallback<ActivityResult>, OnOkCallbackListener {

    public final Object target;

    public EmailLoginResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        EmailLoginFragment emailLoginFragment = (EmailLoginFragment) target;

        Intent data = result.getData();
        // With no result intent nothing happens, whatever the result code.
        if (data == null) return;
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Without a presenter the result is dropped before any network call.
            if (emailLoginFragment.presenter == null) return;

            AuthorizationService authorizationService = emailLoginFragment.authorizationService;
            AuthorizationResponse resp = AuthorizationResponse.fromIntent(data);
            // Progress stays up through the token exchange, whose outcome
            // EmailLoginAuthCallback.onTokenRequestCompleted handles.
            emailLoginFragment.presenter.view.showProgressDialog();

            // fromIntent gives null when the intent carries no authorization response; that path
            // logs a failure and shows failed_fetching_user through handleAuthError(null, -1).
            if (resp != null) {
                authorizationService.performTokenRequest(resp.createTokenExchangeRequest(),
                        new EmailLoginAuthCallback(emailLoginFragment.presenter)
                );
            } else {
                LoginResultLogger loginResultLogger = emailLoginFragment.presenter.loginResultLogger;
                if (loginResultLogger != null)
                    loginResultLogger.logLoginFailed();
                emailLoginFragment.presenter.handleAuthError(null, -1);
            }
        } else {
            // Any other result code, such as a cancelled browser, pops the login fragment off the
            // back stack.
            if (emailLoginFragment.getActivity() != null)
                emailLoginFragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onOk() {
        EmailLoginUserFetchSubscriber userFetchSubscriber = (EmailLoginUserFetchSubscriber) target;
        // The pop happens only if the fragment is still attached and active.
        if (userFetchSubscriber.presenter.view != null
                && userFetchSubscriber.presenter.view.isActive())
            userFetchSubscriber.presenter.view.popBackStack();
    }
}

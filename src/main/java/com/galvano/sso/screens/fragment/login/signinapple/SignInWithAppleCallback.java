/*
 * Receives the outcome of a web sign-in: the redirect URL, a validation error, or a cancellation.
 */
package com.galvano.sso.screens.fragment.login.signinapple;

public interface SignInWithAppleCallback {
    void onSuccess(String redirectedUri);

    void onError(IllegalArgumentException exception);

    void cancel();
}

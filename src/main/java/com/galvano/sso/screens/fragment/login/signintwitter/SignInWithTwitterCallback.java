package com.galvano.sso.screens.fragment.login.signintwitter;

/**
 * Callback for sign-in twitter result
 */
public interface SignInWithTwitterCallback {

    /**
     * This method is called when the user cancels his login attempt.
     */
    void cancel();

    /**
     * This method is called when the user has successfully authenticated to the Twitter Website
     *
     * @param url the url we get when the user has successfully authenticated to the Twitter Website
     */
    void onAuthenticated(String url);

    /**
     * This method is called when the user has failed to authenticate to Twitter Website
     *
     * @param cause the {@link Exception} which occurred during authentication
     */
    void onError(IllegalArgumentException cause);
}

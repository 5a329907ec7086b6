package com.galvano.sso.screens.fragment.login.signinapple;

/**
 * What one Sign in with Apple attempt sends: the client id, the redirect URI the web flow returns
 * to, and the requested scope.
 */
public class SignInWithAppleConfiguration {
    public final String clientId;
    public final String redirectUri;
    public final String scope;

    public SignInWithAppleConfiguration(String clientId, String redirectUri, String scope) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.scope = scope;
    }

    /**
     * Collects the client id before the configuration is built.
     */
    public static class Builder {
        public String clientId;
    }
}

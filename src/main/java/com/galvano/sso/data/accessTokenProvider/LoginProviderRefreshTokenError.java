/*
 * Unchecked exception for a login provider token that could not be refreshed. The LINE action
 * throws it directly, and the Microsoft callback wraps non-IO errors in it.
 */
package com.galvano.sso.data.accessTokenProvider;

public class LoginProviderRefreshTokenError extends RuntimeException {

    public LoginProviderRefreshTokenError(String detailMessage) {
        super(detailMessage);
    }

    public LoginProviderRefreshTokenError(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public LoginProviderRefreshTokenError(Throwable throwable) {
        super(throwable);
    }

    public LoginProviderRefreshTokenError() {
        super();
    }
}

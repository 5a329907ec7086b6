package com.galvano.sso.screens.fragment.login;

/**
 * Receives login-flow events. The instance comes from GalvanoSignOn, and some callers null-check it
 * before use.
 */
public interface LoginResultLogger {
    void logAuthStarted();

    void logLoginSucceeded();

    void logLoginFailed();

    void logLoginCancelled();

    void logLoginAborted();

    void logTokenRequested();

    void logConfigRequested();

    void logLoginStarted();

    void logError(String message);

    void logException(Exception exception);

    void logSessionStarted();

    void logSessionException(Exception exception);

    void logSessionFailed();
}

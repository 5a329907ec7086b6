// Stand-in for MSAL (Microsoft sign-in): a failed token request.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    public MsalException(String message) {
        super(message);
    }
}

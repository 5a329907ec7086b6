// Stand-in for MSAL (Microsoft sign-in): a request that failed on the device (no account, bad configuration).
package com.microsoft.identity.client.exception;

public class MsalClientException extends MsalException {
    public MsalClientException(String message) {
        super(message);
    }
}

// Stand-in for MSAL (Microsoft sign-in): a request that Microsoft's sign-in service refused.
package com.microsoft.identity.client.exception;

public class MsalServiceException extends MsalException {
    public MsalServiceException(String message) {
        super(message);
    }
}

// Stand-in for MSAL (Microsoft sign-in; the served one checks the app's signing certificate and calls
// Microsoft's servers, neither possible here): what a token request reports back.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface AuthenticationCallback {
    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);

    void onCancel();
}

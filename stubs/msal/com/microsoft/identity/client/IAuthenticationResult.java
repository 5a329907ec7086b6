// Stand-in for MSAL (Microsoft sign-in): the tokens of a completed sign-in.
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();

    IAccount getAccount();
}

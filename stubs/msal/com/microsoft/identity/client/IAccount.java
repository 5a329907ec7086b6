// Stand-in for MSAL (Microsoft sign-in): a signed-in Microsoft account.
package com.microsoft.identity.client;

public interface IAccount {
    String getIdToken();
}

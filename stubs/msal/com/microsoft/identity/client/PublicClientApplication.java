// Stand-in for MSAL (Microsoft sign-in; the served one checks the app's signing certificate against its
// redirect URI and calls Microsoft's servers, neither possible here): a single-account client. Microsoft
// sign-in is not available in this build: the sign-in page is left at once, so an interactive request
// ends cancelled, as when the user backs out, and no account is ever signed in.
package com.microsoft.identity.client;

import android.content.Context;

import com.microsoft.identity.client.exception.MsalClientException;

public class PublicClientApplication {

    private PublicClientApplication() {
    }

    /** The client of the app's configuration file (a raw resource naming its Microsoft registration). */
    public static PublicClientApplication createSingleAccountPublicClientApplication(Context context, int configFileResourceId) {
        return new PublicClientApplication();
    }

    /** No sign-in ever completes here, so there is no current account. */
    public CurrentAccountResult getCurrentAccount() {
        return new CurrentAccountResult(null);
    }

    /** Nothing to forget: no account is signed in. */
    public void signOut() {
    }

    /** Opens the sign-in page over the request's activity; the user leaves it, and the callback hears a cancel. */
    public void acquireToken(AcquireTokenParameters parameters) {
        parameters.activity.runOnUiThread(parameters.callback::onCancel);
    }

    /** Renews the tokens of the signed-in account; there is none, so the request fails. */
    public void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters) {
        parameters.callback.onError(new MsalClientException("No Microsoft account is signed in."));
    }

    public static class CurrentAccountResult {
        private final IAccount currentAccount;

        CurrentAccountResult(IAccount currentAccount) {
            this.currentAccount = currentAccount;
        }

        public IAccount getCurrentAccount() {
            return currentAccount;
        }
    }
}

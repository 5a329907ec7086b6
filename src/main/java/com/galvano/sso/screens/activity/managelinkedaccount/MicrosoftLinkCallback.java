/*
 * Receives the Microsoft sign-in outcome for the linked-account screen. A success sends the ID and
 * access tokens to the presenter to link. An error closes the loading dialog, and every error
 * except a cancellation is logged and shown.
 */
package com.galvano.sso.screens.activity.managelinkedaccount;

import com.microsoft.identity.client.IAuthenticationResult;
import com.galvano.sso.R;
import com.galvano.sso.core.AccountProvider;
import com.galvano.sso.data.user.requests.ExternalTokenRequest;
import com.galvano.sso.microsoft.MSOLoginCallback;
import com.galvano.sso.microsoft.MicrosoftSignInCancelledException;

class MicrosoftLinkCallback implements MSOLoginCallback {
    public final ManageLinkedAccountActivity activity;

    public MicrosoftLinkCallback(ManageLinkedAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception exception) {
        // Results that arrive after the screen has started finishing are dropped before any dialog
        // is touched.
        if (!activity.isActive()) {
            return;
        }

        activity.onDestroyLoadingDialog();

        // A cancellation only closes the loading dialog. Any other error is logged with a tag and
        // its exception, then an error dialog is shown.
        if (!(exception instanceof MicrosoftSignInCancelledException)) {

            ManageLinkedAccountActivity.getSignOn(activity).getLoginResultLogger().logError("MicrosoftSignInError");
            ManageLinkedAccountActivity.getSignOn(activity).getLoginResultLogger().logException(exception);
            activity.showMessageDialog(R.string.microsoft_sign_in_error, null);
        }
    }

    @Override
    public void onSuccess(IAuthenticationResult authenticationResult) {

        // A null ID token is sent as an empty string, so the request always carries a non-null
        // value.
        String idToken =
                authenticationResult.getAccount().getIdToken() != null
                        ? authenticationResult.getAccount().getIdToken()
                        : "";

        ManageLinkedAccountPresenter presenter = activity.presenter;
        String accessToken = authenticationResult.getAccessToken();
        ExternalTokenRequest request = new ExternalTokenRequest(AccountProvider.Microsoft);
        request.idToken = idToken;
        request.accessToken = accessToken;
        presenter.linkExternalToken(request);
    }
}

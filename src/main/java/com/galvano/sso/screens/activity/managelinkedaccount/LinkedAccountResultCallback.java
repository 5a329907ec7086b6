/*
 * Turns a finished sign-in activity into an external-token link request on the activity's
 * presenter. Variant 0 reads a LINE login result from the returned intent, and every other variant
 * reads a Google sign-in account. Both paths do nothing unless the result is RESULT_OK with data
 * and a presenter is present, so a cancelled launch or a screen without a presenter ends silently.
 * After that, the presenter owns the network call, the loading state and the refresh of the
 * linked-provider list.
 */
package com.galvano.sso.screens.activity.managelinkedaccount;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.galvano.sso.R;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.core.AccountProvider;
import com.galvano.sso.data.user.requests.ExternalTokenRequest;

/**
 * Handles sign-in results: variant 0 for LINE, any other variant for Google.
 */
public final class LinkedAccountResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int variant;
    public final ManageLinkedAccountActivity activity;

    public LinkedAccountResultCallback(ManageLinkedAccountActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ManageLinkedAccountActivity activity = this.activity;
        switch (variant) {
            case 0: {
                Intent data = result.getData();
                // A cancelled result or one without data stops here with no message, and so does a
                // result that arrives when no presenter is set.
                if (data != null && result.getResultCode() == Activity.RESULT_OK) {
                    ManageLinkedAccountPresenter presenter = activity.presenter;
                    if (presenter != null) {
                        LineLoginResult loginResult;
                        if (data == null) {
                            loginResult = LineLoginResult.internalError("Callback intent is null");
                        } else {
                            // The LINE result is read from this extra key. When it is missing, a
                            // synthetic internal-error result stands in for it, which falls to the
                            // default case below and is ignored.
                            loginResult = (LineLoginResult) data.getParcelableExtra("authentication_result");
                            if (loginResult == null) {
                                loginResult = LineLoginResult.internalError("Authentication result is not found.");
                            }
                        }
                        switch (loginResult.getResponseCode()) {
                            case SUCCESS: {
                                // Only the LINE access token string is sent. On success the
                                // presenter logs out and reloads the provider list.
                                ExternalTokenRequest request = new ExternalTokenRequest(AccountProvider.Line);
                                request.accessToken = loginResult.getLineCredential().getAccessToken().getTokenString();
                                presenter.linkExternalToken(request);
                                break;
                            }
                            case CANCEL: {
                                // A cancel with a null or empty message shows nothing.
                                String message = loginResult.getErrorData().getMessage();
                                if (!Strings.isNullOrEmpty(message)) {
                                    presenter.view.showMessage(message);
                                }
                                break;
                            }
                            // Every other response code, including the internal errors built
                            // above, ends without feedback to the user.
                            default:
                                break;
                        }
                    }
                }
                return;
            }
            default: {
                Intent data = result.getData();
                if (data != null && result.getResultCode() == Activity.RESULT_OK && activity.presenter != null) {
                    // The task is checked at once with isSuccessful, with no listener attached.
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                    if (task.isSuccessful()) {
                        GoogleSignInAccount account = task.getResult();
                        ManageLinkedAccountPresenter presenter = activity.presenter;
                        ExternalTokenRequest request = new ExternalTokenRequest(AccountProvider.Google);
                        // The server auth code and the ID token travel in the same request, and
                        // the presenter passes that request to the endpoint as it is.
                        request.authCode = account.getServerAuthCode();
                        request.idToken = account.getIdToken();
                        presenter.linkExternalToken(request);
                    } else {
                        Exception exception = task.getException();
                        // The cause is wrapped in an exception with a fixed message before
                        // logging. The user only sees the generic link-failure dialog.
                        GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logException(new Exception("GoogleSignInResultError", exception));
                        activity.showMessageDialog(R.string.failed_post_external_token, null);
                    }
                }
                return;
            }
        }
    }
}

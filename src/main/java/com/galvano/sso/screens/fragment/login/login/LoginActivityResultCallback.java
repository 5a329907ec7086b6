/*
 * Handles the results of activities launched for sign-in, choosing the path by the type code fixed
 * at construction: 0 handles a LINE login result, 1 a Google sign-in result, and 2 or any other
 * value an AppAuth authorization response. The LINE and Google paths exchange the provider
 * credentials with the OpenID endpoint of GalvanoSignOn, keep the subscription in the presenter's
 * loginSubscription, and hand the token to LineTokenSubscriber or GoogleTokenSubscriber. The
 * AppAuth paths pass the response to the fragment's AuthorizationService for a token request
 * answered by ProviderLoginCallback. A result with no Intent is ignored on every path.
 */
package com.galvano.sso.screens.fragment.login.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.galvano.sso.R;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.data.openIdAuth.requests.GoogleExchangeRequest;
import com.galvano.sso.data.openIdAuth.requests.LineExchangeRequest;
import com.galvano.sso.data.utils.APIObservableParser;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;

import org.json.JSONException;

final public class LoginActivityResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Read when the result arrives, so each path uses the presenter and AuthorizationService the
     * fragment holds at that moment.
     */
    final public LoginFragment fragment;
    /**
     * type:<br>
     * 0 - LINE login result<br>
     * 1 - Google sign-in result<br>
     * 2 - Apple (AppAuth) authorization result<br>
     * other - AppAuth authorization result<br>
     * */
    final public int type;

    public LoginActivityResultCallback(LoginFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Set only on the type 2 path, from the error extra that AppAuth puts on the result
        // Intent.
        AuthorizationException exception = null;
        switch (type) {
            case 0: {
                Intent data = result.getData();
                // A LINE result is handled only for RESULT_OK with an Intent and an existing
                // presenter; any other result is ignored here.
                if (data != null && result.getResultCode() == Activity.RESULT_OK) {
                    LoginPresenter presenter = fragment.presenter;
                    if (presenter != null) {
                        LineLoginResult lineResult;
                        if (data == null) {
                            lineResult = LineLoginResult.internalError("Callback intent is null");
                        } else {
                            // The LINE SDK stores its LineLoginResult under the
                            // "authentication_result" extra; a missing extra becomes an
                            // internal-error result, so the switch below always has a non-null
                            // value to inspect.
                            lineResult = (LineLoginResult) data.getParcelableExtra("authentication_result");
                            if (lineResult == null) {
                                lineResult = LineLoginResult.internalError("Authentication result is not found.");
                            }
                        }
                        // Only SUCCESS and CANCEL lead to action; every other response code,
                        // including the internal errors built above, falls to default and shows
                        // nothing.
                        switch (lineResult.getResponseCode()) {
                            case SUCCESS: {
                                // The request carries the app's client id, the LINE access token
                                // and the raw ID token string; grantType and provider come from
                                // the request object itself.
                                LineExchangeRequest request = new LineExchangeRequest(LoginPresenter.clientId);
                                request.accessToken = lineResult.getLineCredential().getAccessToken().getTokenString();
                                request.idToken = lineResult.getLineIdToken().getRawString();
                                // Any exchange already in flight is unsubscribed before it is
                                // replaced, so an earlier LINE or Google exchange cannot deliver a
                                // second token to the presenter.
                                if (presenter.loginSubscription != null) {
                                    presenter.loginSubscription.unsubscribe();
                                    presenter.loginSubscription = null;
                                }
                                // toSingleWithErrorFallback turns the endpoint call into a Single
                                // whose token goes to LineTokenSubscriber.
                                presenter.loginSubscription = APIObservableParser.toSingleWithErrorFallback(
                                                GalvanoSignOn.Companion.getInstance()
                                                        .getOpenIdAuthRepository()
                                                        .endPoint
                                                        .exchangeAccessToken(
                                                                request.grantType,
                                                                request.provider,
                                                                request.clientId,
                                                                request.idToken,
                                                                request.accessToken)
                                        )
                                        .subscribe(new LineTokenSubscriber(presenter));
                                break;
                            }
                            case CANCEL: {
                                // On cancel, the LINE message is shown only when it passes the
                                // Strings.isNullOrEmpty check.
                                String message = lineResult.getErrorData().getMessage();
                                if (!Strings.isNullOrEmpty(message)) {
                                    presenter.view.showErrorMessage(message);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                break;
            }
            case 1: {
                Intent data = result.getData();
                if (data != null) {
                    // An Intent with a non-OK result code or no presenter ends the Google path
                    // without any message.
                    if (result.getResultCode() == Activity.RESULT_OK && fragment.presenter != null) {
                        // getSignedInAccountFromIntent parses the returned Intent into a Task, and
                        // isSuccessful tells whether it holds an account.
                        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                        if (task.isSuccessful()) {
                            GoogleSignInAccount account = task.getResult();
                            LoginPresenter presenter = fragment.presenter;
                            // Unlike the LINE path, the Google path shows the progress dialog
                            // before the exchange begins.
                            presenter.view.showProgressDialog();
                            GoogleExchangeRequest request = new GoogleExchangeRequest(LoginPresenter.clientId);
                            // Both values exist because LoginButtonListener builds the sign-in
                            // options with an ID token request and a server auth code request for
                            // the configured web client id.
                            request.authCode = account.getServerAuthCode();
                            request.idToken = account.getIdToken();
                            if (presenter.loginSubscription != null) {
                                presenter.loginSubscription.unsubscribe();
                                presenter.loginSubscription = null;
                            }
                            // Uses the same replace-then-subscribe order as the LINE path, calling
                            // exchangeAuthCode and delivering the token to GoogleTokenSubscriber.
                            presenter.loginSubscription = APIObservableParser.toSingleWithErrorFallback(
                                            GalvanoSignOn.Companion.getInstance()
                                                    .getOpenIdAuthRepository()
                                                    .endPoint
                                                    .exchangeAuthCode(
                                                            request.grantType,
                                                            request.provider,
                                                            request.clientId,
                                                            request.idToken,
                                                            request.authCode)
                                    )
                                    .subscribe(new GoogleTokenSubscriber(presenter));
                        } else {

                            // A failed sign-in task shows the weak-network text in the fragment's
                            // alert dialog.
                            fragment.showAlertDialog(
                                    fragment.getString(R.string.weak_network_error), null);
                        }
                    }
                }
                break;
            }
            case 2: {
                Intent data = result.getData();
                if (data != null) {
                    // A non-OK result code counts as cancellation and goes to the fragment; an OK
                    // result needs a presenter to continue.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        LoginPresenter presenter = fragment.presenter;
                        if (presenter != null) {
                            AuthorizationService service = fragment.authorizationService;
                            // fromIntent returns null when the Intent holds no authorization
                            // response, which leads to the error branch below.
                            AuthorizationResponse response = AuthorizationResponse.fromIntent(data);
                            if (response != null) {
                                // The authorization code is traded for tokens through the
                                // fragment's AuthorizationService, and ProviderLoginCallback with
                                // code 2 receives the outcome.
                                service.performTokenRequest(response.createTokenExchangeRequest(), new ProviderLoginCallback(presenter, 2));
                            } else {
                                if (presenter.resultLogger != null) {
                                    presenter.resultLogger.logLoginFailed();
                                }
                                // With no exception and -1, handleAuthError shows the
                                // unknown-error text if the view is active; it runs before the
                                // extra is parsed, so a parsed exception only reaches the logs.
                                presenter.handleAuthError(null, -1);
                                if (data.hasExtra("net.openid.appauth.AuthorizationException")) {
                                    try {
                                        // A malformed exception payload becomes an
                                        // IllegalArgumentException thrown out of the callback
                                        // instead of being logged.
                                        exception = AuthorizationException.fromJson(
                                                data.getStringExtra("net.openid.appauth.AuthorizationException"));
                                    } catch (JSONException ex) {
                                        throw new IllegalArgumentException("Intent contains malformed exception data",
                                                ex);
                                    }
                                }
                                // exception stays null when the Intent lacks the extra, and then
                                // nothing more is logged.
                                if (exception != null) {
                                    Log.e("LoginPresenter", "handleAppleLoginResult: " + exception);
                                    GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logException(exception);
                                }
                            }
                        }
                    } else {
                        fragment.onLoginCanceled();
                    }
                }
                break;
            }
            // Any type other than 0, 1 and 2 comes here; the branch mirrors type 2 but uses
            // ProviderLoginCallback code 0 and, when no response can be read, only records a
            // logger event and shows no error.
            default: {
                Intent data = result.getData();
                if (data != null) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        LoginPresenter presenter = fragment.presenter;
                        if (presenter != null) {
                            AuthorizationService service = fragment.authorizationService;
                            AuthorizationResponse response = AuthorizationResponse.fromIntent(data);
                            if (response != null) {
                                service.performTokenRequest(response.createTokenExchangeRequest(), new ProviderLoginCallback(presenter, 0));
                            } else {
                                if (presenter.resultLogger != null) {
                                    presenter.resultLogger.logLoginCancelled();
                                }
                            }
                        }
                    } else {
                        fragment.onLoginCanceled();
                    }
                }
                break;
            }
        }
    }
}

/*
 * Turns the result of the Twitter web sign-in page into a link request for the screen's presenter.
 * Every outcome closes the web view through the activity's twitterButton, and only onAuthenticated
 * sends tokens on.
 */
package com.galvano.sso.screens.activity.managelinkedaccount;

import android.net.Uri;

import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.core.AccountProvider;
import com.galvano.sso.data.user.requests.ExternalTokenRequest;
import com.galvano.sso.screens.fragment.login.signintwitter.SignInWithTwitterCallback;

class TwitterLinkCallback implements SignInWithTwitterCallback {
    public final ManageLinkedAccountActivity activity;

    public TwitterLinkCallback(ManageLinkedAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticated(String url) {
        activity.twitterButton.dismissWebView();
        ManageLinkedAccountPresenter presenter = activity.presenter;
        // Dropping "#!/" exposes the parameters that follow a hash-bang route. For example,
        // "#!/?auth_token=t&auth_token_secret=s" becomes "?auth_token=t&auth_token_secret=s"; a
        // missing parameter becomes null.
        Uri uri = Uri.parse(url.replace("#!/", ""));
        String authToken = uri.getQueryParameter("auth_token");
        String authTokenSecret = uri.getQueryParameter("auth_token_secret");
        ExternalTokenRequest request = new ExternalTokenRequest(AccountProvider.Twitter);
        request.authToken = authToken;
        request.authTokenSecret = authTokenSecret;
        presenter.linkExternalToken(request);
    }

    @Override
    public void onError(IllegalArgumentException exception) {
        activity.twitterButton.dismissWebView();
        GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logException(new Exception(exception));
    }

    @Override
    public void cancel() {
        activity.twitterButton.dismissWebView();
    }
}

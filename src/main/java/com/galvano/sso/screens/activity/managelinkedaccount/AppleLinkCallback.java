/*
 * Turns the result of the Apple web sign-in page into a link request for the screen's presenter.
 * Every outcome closes the page through the activity's appleButton, and only onSuccess sends
 * tokens on.
 */
package com.galvano.sso.screens.activity.managelinkedaccount;

import android.net.Uri;

import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.core.AccountProvider;
import com.galvano.sso.data.user.requests.ExternalTokenRequest;
import com.galvano.sso.screens.fragment.login.signinapple.SignInWithAppleCallback;

class AppleLinkCallback implements SignInWithAppleCallback {
    public final ManageLinkedAccountActivity activity;

    public AppleLinkCallback(ManageLinkedAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url) {
        activity.appleButton.dismissWebViewDialog();
        ManageLinkedAccountPresenter presenter = activity.presenter;
        // Removing "#!/" moves parameters that sit after a hash-bang route into the real query.
        // For example, "#!/?code=a&id_token=b" becomes "?code=a&id_token=b", which
        // getQueryParameter can read. A missing parameter is passed on as null.
        Uri uri = Uri.parse(url.replace("#!/", ""));
        String code = uri.getQueryParameter("code");
        String idToken = uri.getQueryParameter("id_token");
        ExternalTokenRequest request = new ExternalTokenRequest(AccountProvider.Apple);
        request.idToken = idToken;
        request.authCode = code;
        presenter.linkExternalToken(request);
    }

    @Override
    public void onError(IllegalArgumentException exception) {
        activity.appleButton.dismissWebViewDialog();
        GalvanoSignOn.Companion.getInstance().getLoginResultLogger().logException(new Exception(exception));
    }

    @Override
    public void cancel() {
        activity.appleButton.dismissWebViewDialog();
    }
}

/*
 * Watches page navigations in the sign-in WebView and turns a redirect to the expected callback
 * host into a callback result. Both shouldOverrideUrlLoading overloads funnel into handleUrl.
 * Pages on api.twitter.com are loaded in the same view. Callback-host URLs are checked for
 * auth_token and auth_token_secret query parameters. Any other URL returns false, so the WebView
 * loads it itself. The callback host is whatever the attempt's consumerKey holds, matched either
 * as a bare host or as the host of that value parsed as a URL.
 */
package com.galvano.sso.screens.fragment.login.signintwitter;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

public class SignInWebViewClient extends WebViewClient {

    public final SignInWithTwitterCallback callback;

    public final SignInWithTwitterService.AuthenticationAttempt authenticationAttempt;

    public SignInWebViewClient(
        @NonNull final SignInWithTwitterService.AuthenticationAttempt authenticationAttempt,
        @NonNull final SignInWithTwitterCallback callback
    ) {
        this.authenticationAttempt = authenticationAttempt;
        this.callback = callback;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(@Nullable final WebView view, final String url) {
        // The string is parsed so this overload shares handleUrl with the request-based one.
        return handleUrl(view, Uri.parse(url));
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public final boolean shouldOverrideUrlLoading(
        @Nullable final WebView view,
        @Nullable final WebResourceRequest request
    ) {
        // A null request gives no URL to inspect, so the WebView handles the navigation itself.
        if (request == null) {
            return false;
        }
        return handleUrl(view, request.getUrl());
    }

    public final boolean handleUrl(@Nullable final WebView view, final Uri uri) {
        if (uri != null) {
            final String url = uri.toString();
            if ("api.twitter.com".equalsIgnoreCase(uri.getHost())) {
                if (view != null) {
                    // The URL is loaded explicitly in this view, and returning true stops the
                    // WebView from also handling the original navigation.
                    view.loadUrl(uri.toString());
                }
                return true;
            } else if (uri.getHost() != null && isCallbackHost(uri.getHost())) {
                final String urlWithoutTwitterFragment = url.replace("#!/", "");
                final Uri uriWithoutTwitterFragment = Uri.parse(urlWithoutTwitterFragment);
                final Set<String> queryParameterNames = uriWithoutTwitterFragment.getQueryParameterNames();
                // A missing parameter reports an error but still returns true, so the callback
                // page is never loaded.
                if (!queryParameterNames.contains("auth_token")) {
                    callback.onError(new IllegalArgumentException("missing auth_token"));
                    return true;
                }
                if (!queryParameterNames.contains("auth_token_secret")) {
                    callback.onError(new IllegalArgumentException("missing auth_token_secret"));
                    return true;
                }
                // The caller receives the unmodified URL, with the "#!/" marker still in it.
                callback.onAuthenticated(url);
                return true;
            }
        }
        return false;
    }

    private boolean isCallbackHost(@NonNull final String host) {
        final String expected = authenticationAttempt.consumerKey;
        // A null expected value matches no host.
        if (expected == null) {
            return false;
        }
        if (host.equalsIgnoreCase(expected)) {
            return true;
        }
        final String expectedHost = Uri.parse(expected).getHost();
        return expectedHost != null && host.equalsIgnoreCase(expectedHost);
    }
}

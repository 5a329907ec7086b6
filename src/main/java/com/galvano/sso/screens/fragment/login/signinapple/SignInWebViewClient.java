/*
 * Watches navigations in the Apple sign-in web view and routes them three ways. A URL containing
 * "signin-apple" is rebuilt into an Apple authorization URL from its own query parameters, and the
 * shared attempt is updated to match. Pages on appleid.apple.com load in place. A navigation to
 * the attempt's redirect host is checked for id_token and code and reported to the callback.
 */
package com.galvano.sso.screens.fragment.login.signinapple;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Set;

public class SignInWebViewClient extends WebViewClient {
    public final SignInWithAppleService.AuthenticationAttempt attempt;
    public final SignInWithAppleCallback callback;

    public SignInWebViewClient(SignInWithAppleService.AuthenticationAttempt attempt,
                               SignInWithAppleCallback callback) {
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return this.handleUrl(view, Uri.parse(url));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Both overloads go through handleUrl; a null request arrives as a null URI and is not
        // overridden.
        return request == null ? (this.handleUrl(view, null)) : (this.handleUrl(view, request.getUrl()));
    }

    /**
     * Returning true stops the WebView from loading the URL itself; returning false lets it load
     * normally.
     */
    public final boolean handleUrl(WebView view, Uri uri) {
        if (uri == null) {
            return false;
        } else {
            String uriString = uri.toString();
            // The test runs on the whole URL string, so a match in the path or query also counts.
            if (uri.toString().contains("signin-apple")) {
                String clientIdQueryParam = uri.getQueryParameter("client_id");
                String redirectUriQueryParam = uri.getQueryParameter("redirect_uri");
                String scopeQueryParam = uri.getQueryParameter("scope");
                String stateQueryParam = uri.getQueryParameter("state");

                SignInWithAppleConfiguration params = new SignInWithAppleConfiguration(clientIdQueryParam,
                        redirectUriQueryParam,
                        scopeQueryParam);
                String newStartUrl = AppleAuthenticationUriHelper.buildAuthorizationUrl(params,
                        stateQueryParam);

                // Updates the attempt shared with the dialog, so the redirect host check below
                // uses this request's redirect_uri. If redirect_uri was absent, the field becomes
                // null and no later URL matches.
                this.attempt.authorizeUrl = newStartUrl;
                this.attempt.redirectUri = redirectUriQueryParam;
                this.attempt.state = stateQueryParam;

                // With no WebView, the rebuilt URL is not loaded and the method falls through to
                // return true.
                if (view != null) {
                    view.loadUrl(newStartUrl);
                    return true;
                }
            } else {
                if (uriString.contains("appleid.apple.com")) {
                    if (view != null) {
                        // Loads the URL explicitly and returns true, which has the same visible
                        // effect as letting the WebView load it.
                        view.loadUrl(uri.toString());
                    }
                } else {
                    if (isRedirectHost(attempt.redirectUri, uri.getHost())) {
                        String fixedUrl = uriString.replace("#!/", "");

                        Uri uriFragment = Uri.parse(fixedUrl);
                        Set<String> queryParams = uriFragment.getQueryParameterNames();
                        // id_token is checked before code, so a URL lacking both reports "missing
                        // id_token". onSuccess receives the unmodified URL string, hash-bang
                        // included.
                        if (queryParams.contains("id_token")) {
                            if (queryParams.contains("code")) {
                                callback.onSuccess(uriString);
                            } else {
                                callback.onError(new IllegalArgumentException("missing code"));
                            }
                        } else {
                            callback.onError(new IllegalArgumentException("missing id_token"));
                        }

                        return true;
                    }

                    // Any other host is left to the WebView to load.
                    return false;
                }
                return true;
            }
        }
        return true;
    }

    private static boolean isRedirectHost(String redirectUri, String host) {
        if (redirectUri == null || host == null) {
            return false;
        }
        String expectedHost = Uri.parse(redirectUri).getHost();
        return expectedHost != null && expectedHost.equalsIgnoreCase(host);
    }
}

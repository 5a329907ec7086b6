/*
 * Hosts the Apple sign-in page in a full-screen dialog. onCreate reads the AuthenticationAttempt
 * from the arguments, and onCreateView builds a JavaScript-enabled WebView driven by
 * SignInWebViewClient. onSaveInstanceState saves the page and onCreateView restores it, so a
 * recreated dialog keeps its navigation. The callback field must be set before the view is
 * created, because the web view client copies it then.
 */
package com.galvano.sso.screens.fragment.login.signinapple;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.galvano.sso.R;

@SuppressLint("SetJavaScriptEnabled")
public class SignInWebViewDialogFragment extends DialogFragment {
    public WebView webView;
    public SignInWithAppleService.AuthenticationAttempt attempt;
    public SignInWithAppleCallback callback;

    @Override
    public final void onCancel(DialogInterface dialog) {
        Dialog currentDialog = getDialog();
        if (currentDialog != null)
            currentDialog.dismiss();

        if (callback != null)
            callback.cancel();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog currentDialog = getDialog();
        // Runs after super.onStart, when the dialog and its window exist, and stretches the dialog
        // to fill the screen.
        if (currentDialog != null && currentDialog.getWindow() != null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = this.getArguments();
        if (argument != null)
            attempt = argument.getParcelable("authenticationAttempt");
        // Style 0 equals DialogFragment.STYLE_NORMAL, so only the theme changes.
        int style = 0;
        int theme = R.style.Theme_AppCompat_Light_Dialog_Alert_LightContent;
        setStyle(style, theme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        webView = new WebView(getActivity());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new SignInWebViewClient(attempt, callback));

        // Restored state replaces the initial load; only a fresh fragment loads startUrl.
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle("webView");
            if (bundle != null) {
                webView.restoreState(bundle);
            }
        } else {
            webView.loadUrl(attempt.startUrl);
        }
        return webView;
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        Bundle bundle = new Bundle();
        // Uses the webView from onCreateView and stores its state under the key read back there.
        webView.saveState(bundle);
        savedInstanceState.putBundle("webView", bundle);
    }
}

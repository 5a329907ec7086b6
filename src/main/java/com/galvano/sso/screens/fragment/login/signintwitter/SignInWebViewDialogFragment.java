/*
 * Shows the sign-in flow full-screen in a dialog that hosts a single JavaScript-enabled WebView.
 * The authentication attempt arrives through the fragment arguments in onCreate. The callback is
 * assigned directly to a public field by whoever creates the fragment. Both are handed to a
 * SignInWebViewClient in onCreateView. The WebView's state is saved into the instance state and
 * restored on recreation instead of reloading the start URL, and cancelling the dialog dismisses
 * it and reports cancel to the callback.
 */
package com.galvano.sso.screens.fragment.login.signintwitter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galvano.sso.R;

public class SignInWebViewDialogFragment extends DialogFragment {

    /**
     * The callback is kept in neither the arguments nor the saved state, so a fragment recreated
     * by the system has a null callback until one is assigned again.
     */
    public SignInWithTwitterCallback callback;

    public SignInWithTwitterService.AuthenticationAttempt authenticationAttempt;

    public WebView webView;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key must match the one SignInWithTwitterButtonClickListener uses when it builds
            // the arguments.
            this.authenticationAttempt = (SignInWithTwitterService.AuthenticationAttempt) arguments.getParcelable("authenticationAttempt");
        }
        // Style 0 is DialogFragment.STYLE_NORMAL, and the theme comes from the app's resources.
        setStyle(0, R.style.SignInWithTwitterDialogFragmentTheme);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Nullable
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.webView = new WebView(getActivity());
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The client captures both fields as they are at view creation, so the callback has to be
        // set before the view is created.
        this.webView.setWebViewClient(new SignInWebViewClient(this.authenticationAttempt, this.callback));
        // With saved state, the earlier pages are restored rather than starting over at the
        // attempt URL; the "webView" key matches the one in onSaveInstanceState.
        if (savedInstanceState != null) {
            Bundle webViewState = savedInstanceState.getBundle("webView");
            if (webViewState != null) {
                this.webView.restoreState(webViewState);
            }
        } else {
            this.webView.loadUrl(this.authenticationAttempt.url);
        }
        return this.webView;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle webViewState = new Bundle();
        // This uses the webView created in onCreateView.
        this.webView.saveState(webViewState);
        outState.putBundle("webView", webViewState);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The dialog fills the window in width and height.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnCancelListener
    public final void onCancel(@NonNull DialogInterface dialog) {
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        // The null check covers a fragment recreated without its callback.
        if (this.callback != null) {
            this.callback.cancel();
        }
    }
}

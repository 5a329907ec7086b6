/*
 * Assigns the webview_term view in source to PrivacyFragment's WebView field and clears it again
 * in unbind, which may run only once.
 */
package com.galvano.spoch.screens.fragment.privacy;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class PrivacyFragment_ViewBinding implements Unbinder {
    private PrivacyFragment target;

    @UiThread
    public PrivacyFragment_ViewBinding(PrivacyFragment target, View source) {
        this.target = target;

        target.mWebviewTerm = Utils.findRequiredViewAsType(source, R.id.webview_term, "field 'mWebviewTerm'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyFragment target = this.target;
        // target doubles as the bound flag: after the first unbind it is null, so a repeated call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebviewTerm = null;
    }
}

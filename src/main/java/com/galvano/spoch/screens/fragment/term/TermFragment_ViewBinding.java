/*
 * Assigns the webview_term view in source to TermFragment's mWebviewTerm and clears it in unbind,
 * failing at construction if that view is missing or is not a WebView.
 */
package com.galvano.spoch.screens.fragment.term;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class TermFragment_ViewBinding implements Unbinder {
    private TermFragment target;

    @UiThread
    public TermFragment_ViewBinding(TermFragment target, View source) {
        this.target = target;

        target.mWebviewTerm = Utils.findRequiredViewAsType(source, R.id.webview_term, "field 'mWebviewTerm'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TermFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebviewTerm = null;
    }
}

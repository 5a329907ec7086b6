package com.galvano.sso.databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private and there is no factory here.
 */
public final class SsoLayoutTermBinding implements ViewBinding {

    private SsoLayoutTermBinding(@NonNull LinearLayout rootView, @NonNull WebView wvContent) {
    }

}

/*
 * Holds the social login screen's root ScrollView and returns it from getRoot. The title,
 * description, and sign-in option views given to the constructor are accepted only as arguments
 * and not stored, so none of them can be reached through this object.
 */
package com.galvano.spoch.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvano.sso.screens.fragment.login.signinapple.SignInWithAppleButton;

public final class NewLayoutLoginSocialFragmentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    private NewLayoutLoginSocialFragmentBinding(@NonNull ScrollView rootView,
            @NonNull RelativeLayout authTitleLayoutView,
            @NonNull TextView createAccountTextView,
            @NonNull TextView descriptionView,
            @NonNull TextView authShadeTextView,
            @NonNull LinearLayout appleButtonView,
            @NonNull SignInWithAppleButton authAppTextView,
            @NonNull LinearLayout authFBTextView, @NonNull LinearLayout authGoogleTextView,
            @NonNull LinearLayout email) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

}

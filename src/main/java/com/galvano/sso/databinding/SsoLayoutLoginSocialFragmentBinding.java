/*
 * Inflates the social login layout, looks up fifteen child views by id in a fixed nested order,
 * and throws with the resource name of the first one missing. The root is cast to ScrollView after
 * the first lookup and passed both as the root and as the scroll container argument. The
 * constructor then maps the located buttons, logo, header, footer container and hidden Twitter
 * button into public fields. A second inflate overload reuses the first and can add the root to
 * the parent afterwards.
 */
package com.galvano.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.sso.R;
import com.galvano.sso.screens.fragment.login.signinapple.SignInWithAppleButton;
import com.galvano.sso.screens.fragment.login.signintwitter.SignInWithTwitterButton;

public final class SsoLayoutLoginSocialFragmentBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    /**
     * Receives the constructor's buttonContainerLowerPart argument, which inflate fills with the
     * btn_social_facebook view.
     */
    @NonNull
    public final LinearLayout facebookButton;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView headerText;

    /**
     * Receives buttonContainerMiddlePart, which inflate fills with the btn_social_google view.
     */
    @NonNull
    public final LinearLayout googleButton;

    @NonNull
    public final SignInWithAppleButton appleButton;

    /**
     * Receives buttonContainerUpperPart, which inflate fills with the btn_social_email view.
     */
    @NonNull
    public final LinearLayout emailButton;

    /**
     * Receives loginChoicePhoneContainer, which inflate fills with the btn_social_phone view.
     */
    @NonNull
    public final LinearLayout phoneButton;

    @NonNull
    public final LinearLayout footerContainer;

    /**
     * The generic lookup casts without checking, so the view with id twitter_login_btn_hidden must
     * be a SignInWithTwitterButton, or the assignment in inflate throws ClassCastException.
     */
    @NonNull
    public final SignInWithTwitterButton twitterLoginBtnHidden;

    /**
     * Arguments must follow inflate's order; six LinearLayouts and five TextViews share types, so
     * a swap compiles but binds the wrong views.
     */
    private SsoLayoutLoginSocialFragmentBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout innerContainer,
                                                @NonNull ScrollView scrollContainer,
                                                @NonNull LinearLayout buttonContainerLowerPart,
                                                @NonNull ImageView logoImage, @NonNull LinearLayout dividerOrContainer,
                                                @NonNull TextView dividerOrLabel, @NonNull TextView headerText,
                                                @NonNull TextView loginSocialText, @NonNull TextView loginInfoText,
                                                @NonNull TextView disclaimerText,
                                                @NonNull LinearLayout buttonContainerMiddlePart,
                                                @NonNull SignInWithAppleButton appleButton,
                                                @NonNull LinearLayout buttonContainerUpperPart,
                                                @NonNull LinearLayout loginChoicePhoneContainer,
                                                @NonNull LinearLayout footerContainer,
                                                @NonNull SignInWithTwitterButton twitterLoginBtnHidden) {
        this.rootView = rootView;
        this.facebookButton = buttonContainerLowerPart;
        this.logoImage = logoImage;
        this.headerText = headerText;
        this.googleButton = buttonContainerMiddlePart;
        this.appleButton = appleButton;
        this.emailButton = buttonContainerUpperPart;
        this.phoneButton = loginChoicePhoneContainer;
        this.footerContainer = footerContainer;
        this.twitterLoginBtnHidden = twitterLoginBtnHidden;
    }

    @NonNull
    public static SsoLayoutLoginSocialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Inflated against parent so that its layout parameters apply, but never attached here;
        // attaching is left to the caller or to the three-argument overload.
        View view = inflater.inflate(R.layout.sso_layout_login_social_fragment, parent, false);
        // The first lookup expects R.id.footer to be a RelativeLayout; a different view type there
        // fails with ClassCastException rather than with the missing-view message.
        int id = R.id.footer;
        RelativeLayout innerContainer = ViewBindings.findChildViewById(view, R.id.footer);
        if (innerContainer != null) {
            // The cast comes only after the footer is found, so a missing footer is reported even
            // if the root is not a ScrollView.
            ScrollView scrollView = (ScrollView) view;
            // id tracks the lookup in progress; for example, if every view through
            // btn_social_google is found but btn_social_apple is not, id equals
            // R.id.btn_social_apple when the throw runs.
            id = R.id.btn_social_facebook;
            LinearLayout facebookButton = ViewBindings.findChildViewById(view, R.id.btn_social_facebook);
            if (facebookButton != null) {
                id = R.id.img_sso_logo;
                ImageView logoImage = ViewBindings.findChildViewById(view, R.id.img_sso_logo);
                if (logoImage != null) {
                    id = R.id.footer_social_login_choice;
                    LinearLayout dividerOrContainer = ViewBindings.findChildViewById(view, R.id.footer_social_login_choice);
                    if (dividerOrContainer != null) {
                        id = R.id.tv_social_login_or;
                        TextView dividerOrLabel = ViewBindings.findChildViewById(view, R.id.tv_social_login_or);
                        if (dividerOrLabel != null) {
                            id = R.id.tv_galvano_sso_sign_in_social;
                            TextView headerText = ViewBindings.findChildViewById(view, R.id.tv_galvano_sso_sign_in_social);
                            if (headerText != null) {
                                id = R.id.tv_sso_login_or_create_account;
                                TextView loginSocialText = ViewBindings.findChildViewById(view, R.id.tv_sso_login_or_create_account);
                                if (loginSocialText != null) {
                                    id = R.id.tv_sso_login_info;
                                    TextView loginInfoText = ViewBindings.findChildViewById(view, R.id.tv_sso_login_info);
                                    if (loginInfoText != null) {
                                        id = R.id.tv_sso_disclaimer;
                                        TextView disclaimerText = ViewBindings.findChildViewById(view, R.id.tv_sso_disclaimer);
                                        if (disclaimerText != null) {
                                            id = R.id.btn_social_google;
                                            LinearLayout googleButton = ViewBindings.findChildViewById(view, R.id.btn_social_google);
                                            if (googleButton != null) {
                                                id = R.id.btn_social_apple;
                                                SignInWithAppleButton appleButton = ViewBindings.findChildViewById(view, R.id.btn_social_apple);
                                                if (appleButton != null) {
                                                    id = R.id.btn_social_email;
                                                    LinearLayout emailButton = ViewBindings.findChildViewById(view, R.id.btn_social_email);
                                                    if (emailButton != null) {
                                                        id = R.id.btn_social_phone;
                                                        LinearLayout phoneButton = ViewBindings.findChildViewById(view, R.id.btn_social_phone);
                                                        if (phoneButton != null) {
                                                            id = R.id.footer_social_login;
                                                            LinearLayout footerContainer = ViewBindings.findChildViewById(view, R.id.footer_social_login);
                                                            if (footerContainer != null) {
                                                                id = R.id.twitter_login_btn_hidden;
                                                                SignInWithTwitterButton twitterLoginBtnHidden = ViewBindings.findChildViewById(view, R.id.twitter_login_btn_hidden);
                                                                if (twitterLoginBtnHidden != null) {
                                                                // scrollView is passed as both the root and the
                                                                // scroll container argument, and the facebook,
                                                                // google and email button locals go through the
                                                                // container-named parameters into facebookButton,
                                                                // googleButton and emailButton.
                                                                return new SsoLayoutLoginSocialFragmentBinding(scrollView, innerContainer, scrollView,
                                                                        facebookButton, logoImage, dividerOrContainer, dividerOrLabel, headerText, loginSocialText,
                                                                        loginInfoText, disclaimerText, googleButton, appleButton, emailButton, phoneButton,
                                                                        footerContainer, twitterLoginBtnHidden);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the id recorded just before
        // that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates as the two-argument version does, then adds the root to parent with addView when
     * attachToParent is true, so parent must be non-null in that case; with false the result
     * matches the two-argument inflate.
     */
    @NonNull
    public static SsoLayoutLoginSocialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        SsoLayoutLoginSocialFragmentBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            // Runs only after the binding is complete, so a missing view throws before anything is
            // attached to parent.
            parent.addView(binding.rootView);
        }
        return binding;
    }

}

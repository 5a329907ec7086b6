/*
 * Holds what a Sign in with Apple flow needs to show its dialog: the fragment manager and tag, the
 * configuration, the result callback and the start URL. Its nested AuthenticationAttempt carries
 * one attempt's URLs and state through fragment arguments as a Parcelable.
 */
package com.galvano.sso.screens.fragment.login.signinapple;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;

public class SignInWithAppleService {
    public final FragmentManager fragmentManager;
    public final String fragmentTag;
    public final SignInWithAppleConfiguration configuration;
    public final SignInWithAppleCallback callback;
    public final String startUrl;

    public SignInWithAppleService(FragmentManager fragmentManager,
                                  String fragmentTag,
                                  SignInWithAppleConfiguration configuration,
                                  SignInWithAppleCallback callback,
                                  String startUrl) {
        this.fragmentManager = fragmentManager;
        this.fragmentTag = fragmentTag;
        this.configuration = configuration;
        this.callback = callback;
        this.startUrl = startUrl;
    }

    /**
     * The fields stay public and mutable; SignInWebViewClient rewrites authorizeUrl, redirectUri
     * and state during the flow.
     */
    public static class AuthenticationAttempt implements Parcelable {
        public String startUrl;
        public String authorizeUrl;
        public String redirectUri;
        public String state;

        public AuthenticationAttempt() {

        }

        public AuthenticationAttempt(String startUrl, String authorizeUrl, String redirectUri, String state) {
            this.startUrl = startUrl;
            this.authorizeUrl = authorizeUrl;
            this.redirectUri = redirectUri;
            this.state = state;
        }

        /**
         * Reads fields in the order writeToParcel writes them: startUrl, authorizeUrl,
         * redirectUri, state. Changing one order without the other shifts every value into the
         * wrong field.
         */
        public AuthenticationAttempt(Parcel in) {
            startUrl = in.readString();
            authorizeUrl = in.readString();
            redirectUri = in.readString();
            state = in.readString();
        }

        @Override
        public final int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            out.writeString(startUrl);
            out.writeString(authorizeUrl);
            out.writeString(redirectUri);
            out.writeString(state);
        }

        /**
         * Required by Parcelable; getParcelable uses it to rebuild the attempt from the arguments
         * bundle.
         */
        public static final Creator CREATOR = new Creator() {
            @Override
            public final AuthenticationAttempt createFromParcel(Parcel in) {
                return new AuthenticationAttempt(in);
            }

            @Override
            public final AuthenticationAttempt[] newArray(int size) {
                return new AuthenticationAttempt[size];
            }
        };
    }
}

/*
 * Bundles what a sign-in needs, all fixed at construction: the fragment manager, the dialog tag,
 * the configuration, the callback and the start URL. The nested AuthenticationAttempt carries the
 * start URL, the expected callback value and a state string from the click listener to the dialog
 * fragment. It travels by being parcelled into the fragment arguments.
 */
package com.galvano.sso.screens.fragment.login.signintwitter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

public class SignInWithTwitterService {

    public static class AuthenticationAttempt implements Parcelable {
        /**
         * The creator rebuilds attempts through the Parcel constructor whenever the fragment
         * arguments are unparcelled.
         */
        public static final Creator<AuthenticationAttempt> CREATOR = new Creator<AuthenticationAttempt>() {

            @Override // android.os.Parcelable.Creator
            public final AuthenticationAttempt createFromParcel(Parcel in) {
                return new AuthenticationAttempt(in);
            }

            @Override // android.os.Parcelable.Creator
            public final AuthenticationAttempt[] newArray(int size) {
                return new AuthenticationAttempt[size];
            }
        };
        public String consumerKey;
        public String state;
        public String url;

        @Override // android.os.Parcelable
        public final int describeContents() {
            // Returning 0 means the parcel holds no file descriptors.
            return 0;
        }

        public AuthenticationAttempt() {
        }

        public AuthenticationAttempt(String url, String consumerKey, String state) {
            this.url = url;
            this.consumerKey = consumerKey;
            this.state = state;
        }

        /**
         * Fields are read in the same order writeToParcel writes them: url, consumerKey, state.
         * Changing one order without the other would swap the fields.
         */
        public AuthenticationAttempt(Parcel in) {
            this.url = in.readString();
            this.consumerKey = in.readString();
            this.state = in.readString();
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.consumerKey);
            dest.writeString(this.state);
        }
    }

    /**
     * The click listener copies this into each attempt's url, which is the first page the dialog
     * loads.
     */
    public final String authUrl;
    public final SignInWithTwitterCallback callback;
    public final SignInWithTwitterConfiguration configuration;
    public final FragmentManager fragmentManager;
    public final String tag;

    public SignInWithTwitterService(@NonNull FragmentManager fragmentManager, @NonNull String tag, @NonNull SignInWithTwitterConfiguration configuration, @NonNull SignInWithTwitterCallback callback, @NonNull String authUrl) {
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.configuration = configuration;
        this.callback = callback;
        this.authUrl = authUrl;
    }
}

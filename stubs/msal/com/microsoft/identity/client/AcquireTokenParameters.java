// Stand-in for MSAL (Microsoft sign-in): an interactive token request (the page opens over an activity).
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.List;

/**
 * Holds an interactive token request built through its Builder. Unlike MSAL, the stub keeps only
 * the activity, scopes, prompt and callback, with no login hint or account options.
 */
public class AcquireTokenParameters {
    final Activity activity;
    final List<String> scopes;
    final Prompt prompt;
    final AuthenticationCallback callback;

    AcquireTokenParameters(Builder builder) {
        activity = builder.activity;
        scopes = builder.scopes;
        prompt = builder.prompt;
        callback = builder.callback;
    }

    public static class Builder {
        private Activity activity;
        private List<String> scopes;
        private Prompt prompt;
        private AuthenticationCallback callback;

        public Builder startAuthorizationFromActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder withPrompt(Prompt prompt) {
            this.prompt = prompt;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}

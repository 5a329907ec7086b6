// Stand-in for MSAL (Microsoft sign-in): a token request for the signed-in account, without a page.
package com.microsoft.identity.client;

import java.util.List;

/**
 * Builder gathers scopes, authority, account and callback; this stub's acquireTokenSilentAsync
 * reads only the callback, unlike MSAL, which also uses the rest.
 */
public class AcquireTokenSilentParameters {
    final List<String> scopes;
    final String authority;
    final IAccount account;
    final AuthenticationCallback callback;

    AcquireTokenSilentParameters(Builder builder) {
        scopes = builder.scopes;
        authority = builder.authority;
        account = builder.account;
        callback = builder.callback;
    }

    public static class Builder {
        private List<String> scopes;
        private String authority;
        private IAccount account;
        private AuthenticationCallback callback;

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(this);
        }
    }
}

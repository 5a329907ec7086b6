// Stand-in for MSAL (Microsoft sign-in): how the sign-in page treats an existing session.
package com.microsoft.identity.client;

public enum Prompt {
    /** The user enters credentials again. */
    LOGIN
}

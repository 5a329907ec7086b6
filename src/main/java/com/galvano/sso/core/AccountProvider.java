/*
 * Lists the sign-in account providers, each with a display text. Every text equals its constant's
 * name, so getText, toString and name() all return the same string for each provider.
 */
package com.galvano.sso.core;

import java.io.Serializable;

public enum AccountProvider implements Serializable {

    Google("Google"),
    Twitter("Twitter"),
    Instagram("Instagram"),
    Line("Line"),
    Apple("Apple"),
    Microsoft("Microsoft"),
    Email("Email"),
    Unknown("Unknown");

    private final String text;

    AccountProvider(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        return text;
    }
}

/*
 * Lists sign-in account providers, each tied to a text that getText and toString both return.
 */
package com.galvano.spoch.models.customs;

import java.io.Serializable;

public enum SocialAccountProvider implements Serializable {
    Google("Google"),
    Twitter("Twitter"),
    Facebook("Facebook"),
    Instagram("Instagram"),
    Line("Line"),
    Apple("Apple"),
    /**
     * The text of Spoch is "Email", not its constant name, so its toString differs from name().
     */
    Spoch("Email"),
    Unknown("Unknown");

    private final String text;

    SocialAccountProvider(final String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}

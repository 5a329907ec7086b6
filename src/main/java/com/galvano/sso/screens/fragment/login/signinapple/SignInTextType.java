/*
 * Lists the two button captions, each bound to a string resource. toString resolves the resource
 * through the global sign-on context at call time, so it needs that instance initialised and
 * follows the current locale.
 */
package com.galvano.sso.screens.fragment.login.signinapple;

import com.galvano.sso.R;
import com.galvano.sso.GalvanoSignOn;

public enum SignInTextType {
    SIGN_IN(R.string.apple_sign_in_sign_in_with_apple),
    CONTINUE(R.string.apple_sign_in_continue_with_apple);

    private int resourceId;

    SignInTextType(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public String toString() {
        return GalvanoSignOn.Companion.getInstance().getContext().getString(resourceId);
    }
}

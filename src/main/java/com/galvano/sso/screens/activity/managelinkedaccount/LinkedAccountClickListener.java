/*
 * Maps a click to one action on the held activity, with the variant choosing the action so one
 * listener type can serve several buttons. Variant 0 and any value without a case forward the
 * click to the Twitter button, 1 logs out and closes the screen, 2 and 3 toggle Google, 4 and 5
 * start LINE sign-in, and 6 and 7 toggle Apple.
 */
package com.galvano.sso.screens.activity.managelinkedaccount;

import android.view.View;

import com.galvano.sso.screens.fragment.login.sociallogin.SocialLoginPresenter;

/**
 * Click listener for the linked account screen; the variant selects the action.
 */
public final class LinkedAccountClickListener implements View.OnClickListener {
    public final int variant;
    public final ManageLinkedAccountActivity activity;

    public LinkedAccountClickListener(ManageLinkedAccountActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ManageLinkedAccountActivity activity = this.activity;
        switch (variant) {
            case 0: {
                // Reuses the Twitter button's own click handling instead of repeating it here.
                activity.twitterButton.performClick();
                return;
            }
            case 1: {
                // A null presenter only skips the logout; finish() still runs, so the screen
                // closes either way.
                SocialLoginPresenter presenter = activity.presenter;
                if (presenter != null) {
                    presenter.logout();
                }
                activity.finish();
                return;
            }
            case 2: {
                activity.toggleGoogleAccount();
                return;
            }
            case 3: {
                activity.toggleGoogleAccount();
                return;
            }
            case 4: {
                activity.startLineSignIn();
                return;
            }
            case 5: {
                activity.startLineSignIn();
                return;
            }
            case 6: {
                activity.toggleAppleAccount();
                return;
            }
            case 7: {
                activity.toggleAppleAccount();
                return;
            }
            default: {
                activity.twitterButton.performClick();
                return;
            }
        }
    }
}

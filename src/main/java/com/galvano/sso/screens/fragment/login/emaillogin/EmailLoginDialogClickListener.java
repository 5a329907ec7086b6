/*
 * Handles OK on the dialog shown when no app can open the authorization request. It dismisses the
 * dialog and pops the login fragment off the back stack if the fragment is still attached to an
 * activity.
 */
package com.galvano.sso.screens.fragment.login.emaillogin;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class EmailLoginDialogClickListener implements DialogInterface.OnClickListener {

    private final EmailLoginFragment fragment;

    public EmailLoginDialogClickListener(EmailLoginFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Fragment fragment = this.fragment;
        if (fragment.getActivity() != null)
            fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}

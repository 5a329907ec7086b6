/*
 * Routes taps to the reset activity by a fixed action code: 0 ends the screen with RESULT_OK
 * through onResetSuccess, and any other value, such as the 1 used for the submit text, runs
 * submitForm.
 */
package com.galvano.sso.screens.activity.resetform;

import android.view.View;

public final class ResetPassClickListener implements View.OnClickListener {

    public final int action;
    public final ResetPassActivity activity;

    public ResetPassClickListener(ResetPassActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ResetPassActivity resetPassActivity = this.activity;
                resetPassActivity.onResetSuccess();
                break;
            default:
                resetPassActivity = this.activity;
                resetPassActivity.submitForm();
                break;
        }

    }
}

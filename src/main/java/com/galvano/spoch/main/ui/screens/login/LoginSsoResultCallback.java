/*
 * Handles the SSO login activity's result by branching on its result code. RESULT_OK starts the
 * user session, RESULT_CANCELED finishes the activity, and -235 redirects to the boot activity.
 * Any other code, or a null result, logs an exception and shows an error dialog.
 */
package com.galvano.spoch.main.ui.screens.login;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvano.spoch.utils.CrashlyticsLogUtil;


public final class LoginSsoResultCallback implements ActivityResultCallback<ActivityResult> {
    public final LoginActivity activity;

    public LoginSsoResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        // A null result becomes a null code, which fails every comparison below and lands in the
        // error branch.
        Integer num = result != null ? Integer.valueOf(result.getResultCode()) : null;
        // Cancel only finishes the activity.
        if (num == null || num.intValue() != Activity.RESULT_OK) {
            if (num == null || num.intValue() != Activity.RESULT_CANCELED) {
                if (num == null || num.intValue() != -235) {
                    CrashlyticsLogUtil.INSTANCE.logException("LoginActivity:null", new Exception("ssoLogin activity result returned with fail"));
                    // Example: code 1 is neither -1, 0 nor -235, so it reaches this branch; mode 0
                    // makes the dialog action retry the SSO login.
                    this.activity.showErrorDialog(new LoginActivityAction(this.activity, 0));
                    return;
                } else {
                    CrashlyticsLogUtil.INSTANCE.logInfo("ssoLoginLauncher", "redirecting to bootActivity");
                    this.activity.cleanStateRedirectToBootActivity();
                    return;
                }
            }
            this.activity.finish();
            return;
        }
        this.activity.startUserSession();
    }
}

/*
 * Zero-argument callback that starts SSO login on the held activity. LoginSsoResultCallback passes
 * it with mode 0 to the error dialog, so a failed login can be retried.
 */
package com.galvano.spoch.main.ui.screens.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginActivityAction implements Function0<Unit> {
    public final int mode;
    public final LoginActivity activity;

    public LoginActivityAction(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Every mode, 0 or any other value, calls launchSsoLogin.
        switch (this.mode) {
            case 0:
                this.activity.launchSsoLogin();
                return Unit.INSTANCE;
            default:
                this.activity.launchSsoLogin();
                return Unit.INSTANCE;
        }
    }
}

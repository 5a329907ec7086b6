/*
 * Runs once the login activity's context becomes available, having been registered by the
 * Hilt_LoginActivity constructor; the injected flag set here makes any later call return early.
 */
package com.galvano.spoch.main.ui.screens.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LoginActivity$1 implements OnContextAvailableListener {
    public final Hilt_LoginActivity activity;

    public Hilt_LoginActivity$1(Hilt_LoginActivity hilt_LoginActivity) {
        this.activity = hilt_LoginActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        if (this.activity.injected) {
            return;
        }
        this.activity.injected = true;
        // generatedComponent creates the activity's component manager on first use.
        LoginActivity_GeneratedInjector injector = (LoginActivity_GeneratedInjector) this.activity.generatedComponent();
        LoginActivity loginActivity = (LoginActivity) this.activity;
    }
}

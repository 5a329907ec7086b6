/*
 * Fragment-hosting base activity with the same lifecycle logging and session check as
 * AppBaseActivity. Here the redirect to BootActivity is written inline inside
 * redirectIfSessionNotInitialized, and that method is final, so subclasses cannot change it.
 */
package com.galvano.spoch.screens.abstractbase;

import android.content.Intent;
import android.os.Bundle;

import com.galvano.core.screens.abstractbase.BaseFragmentActivity;
import com.galvano.spoch.main.core.AppSessionChecker;
import com.galvano.spoch.main.ui.bootActivity.BootActivity;
import com.galvano.spoch.utils.CrashlyticsLogUtil;

public class AppBaseFragmentActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CrashlyticsLogUtil.logInfo("Screen:onCreate", getClass().getSimpleName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        CrashlyticsLogUtil.logInfo("Screen:onStart", getClass().getSimpleName());
        super.onStart();
    }

    /**
     * Returns false when AppSessionChecker reports a valid session. Otherwise it returns true
     * after starting BootActivity in a cleared task and finishing this activity. The boxed result
     * is never null here.
     */
    public final Boolean redirectIfSessionNotInitialized() {
        String activityName = getClass().getSimpleName();
        CrashlyticsLogUtil.logInfo("Screen:checkingSession:", activityName + " (redirected:" + AppSessionChecker.Companion.getCheckInProgress() + ")");
        // check if app is initialized
        if (!AppSessionChecker.Companion.getSessionValid()) {
            // At a count of 3 the flag is set; at 4 or more the redirect still happens, but the
            // flag is left unchanged.
            if (AppSessionChecker.Companion.getCheckCount() <= 3) {
                AppSessionChecker.Companion.setCheckInProgress(true);
            }
            Intent intent = new Intent(this, BootActivity.class);
            // Clearing the task removes this activity's whole back stack before BootActivity
            // starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            CrashlyticsLogUtil.logInfo("Screen:checkingSession:", "redirecting to bootActivity");
            // redirect
            return true;
        }
        // everything is alright!
        return false;
    }
}

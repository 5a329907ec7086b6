/*
 * Base activity that logs onCreate and onStart with the subclass name, and can send the user back
 * to BootActivity when the app session is not valid. redirectIfSessionNotInitialized reads shared
 * static state on AppSessionChecker.Companion and marks a check in progress while the check count
 * is at most 3. It then calls cleanStateRedirectToBootActivity, which clears the task and finishes
 * this activity.
 */
package com.galvano.spoch.screens.abstractbase;

import android.content.Intent;
import android.os.Bundle;

import com.galvano.core.screens.abstractbase.BaseActivity;
import com.galvano.spoch.main.core.AppSessionChecker;
import com.galvano.spoch.main.ui.bootActivity.BootActivity;
import com.galvano.spoch.utils.CrashlyticsLogUtil;

public abstract class AppBaseActivity extends BaseActivity {

    public void cleanStateRedirectToBootActivity() {
        Intent intent = new Intent(this, BootActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the current task. BootActivity
        // becomes the only one, so back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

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
     * Returns true when it has redirected, and the caller should then skip its own setup because
     * this activity is already finishing. For example, with a check count of 4 the redirect still
     * happens, but checkInProgress keeps its previous value.
     */
    public Boolean redirectIfSessionNotInitialized() {
        String activityName = getClass().getSimpleName();
        CrashlyticsLogUtil.logInfo("Screen:checkingSession:", activityName + " (redirected:" + AppSessionChecker.Companion.getCheckInProgress() + ")");
        // check if app is initialized
        if (!AppSessionChecker.Companion.getSessionValid()) {
            if (AppSessionChecker.Companion.getCheckCount() <= 3) {
                AppSessionChecker.Companion.setCheckInProgress(true);
            }
            // finish only schedules the teardown, so the log call after it still runs.
            this.cleanStateRedirectToBootActivity();
            CrashlyticsLogUtil.logInfo("Screen:checkingSession:", "redirecting to bootActivity");
            // redirect
            return true;
        }
        // everything is alright
        return false;
    }
}

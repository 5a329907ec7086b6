/*
 * Base fragment that logs its start by concrete class name and lets subclasses put text into the
 * host activity's title. showMessage goes through setActionBarTitle. The text therefore appears
 * only when the host is an AppCompatActivity that has a support action bar.
 */
package com.galvano.spoch.screens.abstractbase;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.galvano.core.screens.abstractbase.AbstractFragment;
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity;
import com.galvano.spoch.utils.CrashlyticsLogUtil;

public class AppAbstractFragment extends AbstractFragment {

    public final void setActionBarTitle(String title) {
        Activity activity = getActivity();
        // A detached fragment has a null activity, which fails instanceof. In that case, or when
        // no support action bar is set, the call does nothing.
        if (activity instanceof AppCompatActivity && (((AppCompatActivity) activity).getSupportActionBar() != null)) {
            activity.setTitle(title);
            // On UserCentralActivity the activity title is still set, but its toolbar title is
            // then hidden.
            if (activity instanceof UserCentralActivity) {
                ((UserCentralActivity) activity).hideToolBarTitle();
            }
        }
    }

    @Override
    public void onStart() {
        CrashlyticsLogUtil.logInfo("Screen:onStart", getClass().getSimpleName());
        super.onStart();
    }

    /**
     * Shows the message as the action bar title, not as a toast or dialog. It is dropped silently
     * under the same conditions as setActionBarTitle.
     */
    public void showMessage(String message) {
        setActionBarTitle(message);
    }
}

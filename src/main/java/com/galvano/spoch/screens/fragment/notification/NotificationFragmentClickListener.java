/*
 * Handles taps on the notification screen, with one listener per action chosen by the mode it is
 * built with. Mode 0 makes the hosting activity go back, and any other mode swaps the settings
 * screen into the fragment container.
 */
package com.galvano.spoch.screens.fragment.notification;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.fragment.notificationssettings.NotificationsSettingsFragment;

public final class NotificationFragmentClickListener implements View.OnClickListener {
    // 0 navigates back, any other value opens the notification settings
    public final int mode;
    public final NotificationFragment owner;

    public NotificationFragmentClickListener(NotificationFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        NotificationFragment fragment = this.owner;
        switch (mode) {
            default:
                // The settings fragment replaces whatever is in fragment_container and is pushed
                // on the back stack under its class name, so pressing back returns to this screen.
                FragmentTransaction transaction = fragment.createTransaction();
                transaction.replace(R.id.fragment_container, new NotificationsSettingsFragment(), null);
                transaction.addToBackStack(NotificationsSettingsFragment.class.getName());
                transaction.commit();
                return;
            case 0:
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
        }
    }
}

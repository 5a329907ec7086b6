/*
 * Opens the notification screen from the home fragment when run, building it from the presenter's
 * upload flag and last-checked time with mode 1, replacing the main container and adding the
 * change to the back stack.
 */
package com.galvano.spoch.screens.fragment.home;

import androidx.fragment.app.FragmentTransaction;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.fragment.notification.NotificationFragment;

public final class ClickListener implements Runnable {
    public final HomeFragment fragment;

    public ClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HomePresenter presenter = fragment.presenter;
        // Reads presenter and header without null checks, so both must be set before this runs.
        NotificationFragment notificationFragment = NotificationFragment.newInstance(presenter.header.canUpload, presenter.lastChecked, 1);
        FragmentTransaction transaction = fragment.createTransaction();
        transaction.replace(R.id.container, notificationFragment, null);
        transaction.addToBackStack(null);
        // Committing with state loss allowed lets the swap go through even after the fragment's
        // state was saved, at the cost of the change not being restored on recreation.
        transaction.commitAllowingStateLoss();
    }
}

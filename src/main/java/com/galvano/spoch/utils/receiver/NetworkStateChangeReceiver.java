package com.galvano.spoch.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvano.spoch.main.core.NetworkStateTracker;

/**
 * Connectivity broadcast receiver. Each broadcast makes the app's network state tracker read the
 * current state, so its collectors (resuming downloads, for one) learn of the change.
 */
public class NetworkStateChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkStateTracker.Companion.getInstance().checkState(context);
    }
}

/*
 * Reacts to every delivered broadcast by asking NotificationService to register the push token,
 * whatever the intent's action or extras.
 */
package com.galvano.spoch.utils.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvano.spoch.networks.services.NotificationService;

/**
 * The Notification Receiver, for listening
 */
public class NotiReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        NotificationService.registerPushToken();
    }
}

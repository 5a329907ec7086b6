/*
 * Lazily creates a single manager on the first getInstance call. Its private constructor builds
 * one NetworkStateChangeReceiver and holds it in a final field, so every later caller gets the
 * same receiver.
 */
package com.galvano.spoch.applications.singletons;

import com.galvano.spoch.utils.receiver.NetworkStateChangeReceiver;

public class NetworkStateChangeReceiverManager {

    public static NetworkStateChangeReceiverManager instance;
    public final NetworkStateChangeReceiver receiver;

    private NetworkStateChangeReceiverManager() {
        receiver = new NetworkStateChangeReceiver();
    }

    public static synchronized NetworkStateChangeReceiverManager getInstance() {
        if (instance == null) {
            instance = new NetworkStateChangeReceiverManager();
        }
        return instance;
    }
}

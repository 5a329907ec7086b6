package com.galvano.spoch.utils;

import rx.SingleSubscriber;

/**
 * Subscriber for the save; both callbacks ignore the outcome.
 */
class SerializableManager$1 extends SingleSubscriber<Void> {

    public SerializableManager$1(SerializableManager manager) {
    }

    @Override
    public final void onSuccess(Void aVoid) {
    }

    @Override
    public final void onError(Throwable error) {
    }
}

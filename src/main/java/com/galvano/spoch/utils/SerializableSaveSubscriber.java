/*
 * Receives the result of a background save; its constructor and both callbacks have empty bodies,
 * so nothing happens on completion.
 */
package com.galvano.spoch.utils;

import rx.SingleSubscriber;

class SerializableSaveSubscriber extends SingleSubscriber<Void> {

    public SerializableSaveSubscriber(SerializableManager manager) {
    }

    @Override
    public final void onSuccess(Void aVoid) {
    }

    @Override
    public final void onError(Throwable error) {
    }
}

/*
 * Forwards window-area presentation status updates into a coroutine channel: each
 * ExtensionWindowAreaStatus is passed to the WindowAreaControllerImpl's b, then the values of the
 * controller's f, passed through CollectionsKt.q0, go out through the ProducerScope's h().o(...).
 */
package androidx.window.area;

import androidx.window.extensions.area.ExtensionWindowAreaStatus;
import androidx.window.reflection.Consumer2;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.ProducerScope;

public final class PresentationStatusConsumer implements Consumer2 {
    public final WindowAreaControllerImpl controller;
    public final ProducerScope producerScope;

    public PresentationStatusConsumer(WindowAreaControllerImpl windowAreaControllerImpl, ProducerScope producerScope) {
        this.controller = windowAreaControllerImpl;
        this.producerScope = producerScope;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object status) {
        WindowAreaControllerImpl windowAreaControllerImpl = this.controller;
        ProducerScope producerScope = this.producerScope;
        ExtensionWindowAreaStatus extensionWindowAreaStatus = (ExtensionWindowAreaStatus) status;
        String str = WindowAreaControllerImpl.g;
        windowAreaControllerImpl.b(extensionWindowAreaStatus);
        // Runs after b, so the values read here are taken once the new status has been handed to
        // the controller.
        producerScope.h().o(CollectionsKt.q0(windowAreaControllerImpl.f.values()));
    }
}

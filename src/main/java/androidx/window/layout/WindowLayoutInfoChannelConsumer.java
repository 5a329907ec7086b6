/*
 * Turns a Consumer callback of window layout updates into a coroutine producer. Each value it
 * accepts is cast to WindowLayoutInfo and handed, along with the stored ProducerScope, to
 * KotlinCalls.trySend.
 */
package androidx.window.layout;

import androidx.core.util.Consumer;

import app.util.KotlinCalls;

import kotlinx.coroutines.channels.ProducerScope;

public final class WindowLayoutInfoChannelConsumer implements Consumer {
    public final int mode;
    public final ProducerScope producerScope;

    public WindowLayoutInfoChannelConsumer(ProducerScope producerScope, int mode) {
        this.mode = mode;
        this.producerScope = producerScope;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object layoutInfo) {
        // Both variants forward the layout info to the producer's channel.
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException if accept is given any object that is not a
                // WindowLayoutInfo.
                KotlinCalls.trySend(this.producerScope, (WindowLayoutInfo) layoutInfo);
                return;
            default:
                KotlinCalls.trySend(this.producerScope, (WindowLayoutInfo) layoutInfo);
                return;
        }
    }
}
